// Stand-in for the media player library's simple metadata decoder base.
package Ljl1LjJL;

import java.nio.ByteBuffer;

public abstract class ji1111i_2 {

    /** Decodes the metadata held in buffer, which came from inputBuffer. */
    public abstract JJJL_2 j11ijIJi(iIlL1j1li_2 inputBuffer, ByteBuffer buffer);
}
