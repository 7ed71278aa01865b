// Stand-in for the media player library's MediaLoadData (only named here).
package app.core;

public final class LoadData {
}
