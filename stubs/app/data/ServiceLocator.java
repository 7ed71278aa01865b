// Stand-in for the media player library's DecoderReuseEvaluation (only named here).
package app.data;

public final class ServiceLocator {
}
