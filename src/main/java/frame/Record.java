/*
 * reset must fill tag, flag and data; FrameEncoder reads them only after calling it.
 */
package frame;

public abstract class Record {

    public byte tag;

    public byte flag;

    public byte[] data;

    public abstract void reset() throws Exception;
}
