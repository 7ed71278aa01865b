// Stand-in for the media player library's Format (only named here).
package app.core;

public final class DrmSessionManager {
}
