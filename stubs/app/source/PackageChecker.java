// Stand-in for the media player library's media source event listener (only named here).
package app.source;

public interface PackageChecker {
}
