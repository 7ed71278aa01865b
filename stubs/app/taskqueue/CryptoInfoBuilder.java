// Stand-in for the media-player library's decoder output buffer (renamed): the owner a released buffer goes back to.
package app.taskqueue;

public final class CryptoInfoBuilder {
    public interface OutputBuffer {
        interface Owner<T> {
            void releaseOutputBuffer(T buffer);
        }
    }
}
