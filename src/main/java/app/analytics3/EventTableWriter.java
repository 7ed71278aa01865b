/*
 * Calls builder.Ii(2), then IIjLJilj with eventOffset at index 1 and eventCount at index 0, and
 * returns Ij1's result.
 */
package app.analytics3;

public final class EventTableWriter extends LjILJIL.j11ijIJi_2 {
    public static int buildEventTable(LjILJIL.JJJL_2 builder, int eventCount, int eventOffset) {
        builder.Ii(2);
        builder.IIjLJilj(1, eventOffset, 0);
        builder.IIjLJilj(0, eventCount, 0);
        return builder.Ij1();
    }
}
