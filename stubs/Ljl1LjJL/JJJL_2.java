// Stand-in for the media player library's Metadata (a list of entries) and its Entry interface.
package Ljl1LjJL;

import ILljl1ii.iLjiLl_2;
import ILljl1ii.jI11lili_2;

import android.os.Parcelable;

public final class JJJL_2 {
    public final j11ijIJi_2[] entries;

    public JJJL_2(j11ijIJi_2... entries) {
        this.entries = entries;
    }

    public interface j11ijIJi_2 extends Parcelable {
        /** The format of the metadata this entry wraps, or null. */
        iLjiLl_2 LlJJ();

        /** The bytes of the metadata this entry wraps, or null. */
        byte[] LjLi1jJlJ();

        /** Puts what the entry knows into a media metadata builder. */
        void JIlLILJJ1(jI11lili_2.j11ijIJi_2 builder);
    }
}
