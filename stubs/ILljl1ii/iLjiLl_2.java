// Stand-in for the media player library's Format (only named here).
package ILljl1ii;

public final class iLjiLl_2 {
}
