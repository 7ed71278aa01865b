/*
 * Static helpers hand fields to a builder: createTriple sets slots 2, 1 and 0 in that order with
 * default 0, and createIntVector writes an int array.
 */
package app.analytics3;

public final class TripleIntBuilder extends LjILJIL.j11ijIJi_2 {
    public static int createTriple(LjILJIL.JJJL_2 flatBufferBuilder, int i, int i2, int i3) {
        flatBufferBuilder.Ii(3);
        flatBufferBuilder.jll(2, i3, 0);
        flatBufferBuilder.IIjLJilj(1, i2, 0);
        flatBufferBuilder.IIjLJilj(0, i, 0);
        return flatBufferBuilder.Ij1();
    }

    /**
     * Passes element size 4, the length and 4 to the builder, then pushes values from the last
     * element down to arr[0].
     */
    public static int createIntVector(LjILJIL.JJJL_2 flatBufferBuilder, int[] arr) {
        flatBufferBuilder.ijJlJ(4, arr.length, 4);
        for (int length = arr.length - 1; length >= 0; length--) {
            flatBufferBuilder.l11l1(arr[length]);
        }
        return flatBufferBuilder.jLiJL();
    }

}
