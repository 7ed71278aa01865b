// Stand-in for the media player library's MediaMetadata and its builder (title only).
package ILljl1ii;

public final class jI11lili_2 {

    public static final class j11ijIJi_2 {
        public CharSequence title;

        /** Sets the title. */
        public j11ijIJi_2 IiLiLIl(CharSequence title) {
            this.title = title;
            return this;
        }
    }
}
