// Stand-in for the media player library's DecoderCounters (only named here).
package app.service;

public final class Descriptor {
}
