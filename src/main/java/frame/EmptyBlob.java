/*
 * Resets to tag 0 with empty data, so the tag equals the data length.
 */
package frame;

public final class EmptyBlob extends BaseRecord {
   @Override
   public void reset() {
    this.tag = 0;
    this.data = new byte[0];
}
}
