// Stand-in for the media player library's metadata input buffer (only named here).
package Ljl1LjJL;

public class iIlL1j1li_2 {
}
