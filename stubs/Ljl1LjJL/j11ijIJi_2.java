// Stand-in for the media player library's default Metadata.Entry methods (no wrapped metadata).
package Ljl1LjJL;

import ILljl1ii.iLjiLl_2;

public final class j11ijIJi_2 {

    /** Default wrapped metadata bytes: none. */
    public static byte[] JJJL(JJJL_2.j11ijIJi_2 entry) {
        return null;
    }

    /** Default wrapped metadata format: none. */
    public static iLjiLl_2 j11ijIJi(JJJL_2.j11ijIJi_2 entry) {
        return null;
    }
}
