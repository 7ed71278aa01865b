// Stand-in for the media player library's Assertions (checkNotNull).
package liJlj11j;

public final class JJJL_2 {

    /** Returns reference, throwing NullPointerException if it is null. */
    public static <T> T iIlL1j1li(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
