/*
 * Record whose payload is the UTF-8 encoding of a fixed string.
 */
package frame;

public final class StringRecord extends Record {

    public final String s;

    public StringRecord(String s) {
        this.s = s;
    }

    @Override
    public void reset() throws Exception {
        this.tag = 1;
        this.data = this.s.getBytes("UTF-8");
        // The cast keeps the low 8 bits; 200 bytes stores -56, which reads back as 200 under &
        // 0xFF.
        this.flag = (byte) this.data.length;
    }
}
