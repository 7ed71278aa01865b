// Stand-in for the media player library's DecoderReuseEvaluation (only named here).
package app.service;

public final class ServiceLocator {
}
