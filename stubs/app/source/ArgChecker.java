// Stand-in for the media player library's MediaLoadData (only named here).
package app.source;

public final class ArgChecker {
}
