/*
 * Makes the same calls as EventTableWriter, but sampleOffset goes to index 0 and entryCount to
 * index 1, the reverse of the parameter order.
 */
package app.analytics3;

public final class SampleTableWriter extends LjILJIL.j11ijIJi_2 {
    public static int buildSampleTable(LjILJIL.JJJL_2 builder, int sampleOffset, int entryCount) {
        builder.Ii(2);
        builder.IIjLJilj(1, entryCount, 0);
        builder.IIjLJilj(0, sampleOffset, 0);
        return builder.Ij1();
    }
}
