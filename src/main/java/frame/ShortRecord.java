/*
 * Resets to tag 2 with empty data and a zero flag.
 */
package frame;

public final class ShortRecord extends Record {

    @Override
    public void reset() throws Exception {
        this.tag = 2;
        this.data = new byte[0];
        this.flag = (byte) 0;
    }

}
