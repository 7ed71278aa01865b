/*
 * Like Record but without a flag. FrameEncoder uses tag as the data length.
 */
package frame;

public abstract class BaseRecord {

    public byte tag;

    public byte[] data;

    public abstract void reset();
}
