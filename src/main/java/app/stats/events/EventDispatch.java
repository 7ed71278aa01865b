/*
 * Offers static report hooks for playback session events such as startup, seeks, errors, frame
 * drops, track changes and output configuration. Each hook takes an EventListener and its
 * SessionEvent first and event-specific values after. No method body holds code and the class
 * keeps no fields, so no call returns data, changes state or reaches the listener. Several hooks
 * carry @Deprecated, yet they behave exactly like the others, and callers may invoke any of them
 * in any order and as often as they like.
 */
package app.stats.events;

import app.media.DataInfo;
import app.media.DrmSessionManager;
import app.media.HttpResponse;
import app.media.MediaMetadata;
import app.media.Player;
import app.media.Playlist;
import app.media.StateInfo;
import app.media.StreamInfo;

import app.text.Cues;

import app.source.ArgChecker;
import app.source.FeatureFlags;

import app.data.DatabaseManager;
import app.data.ServiceLocator;

import app.output.OutputConfig;

import app.payload.EventPayload;

import java.util.List;

/**
 * No-op handlers; every method ignores its arguments.
 */
public final class EventDispatch {

    /**
     * The DatabaseManager is not opened or read, so null gives the same result as a live instance.
     */
    public static void reportInitialize(EventListener event, EventListener.SessionEvent payload, DatabaseManager args) {}

    public static void reportStartup(EventListener event, EventListener.SessionEvent payload) {}

    /**
     * Deprecated, but still a plain no-op; the surface flag and track number are not checked, so
     * any combination is accepted.
     */
    @Deprecated
    public static void reportSurfaceChange(EventListener event, EventListener.SessionEvent payload, boolean surface, int track) {}

    public static void reportBegin(EventListener event, EventListener.SessionEvent payload) {}

    @Deprecated
    public static void reportKeyEvent(EventListener event, EventListener.SessionEvent payload, String message, long timestamp) {}

    /**
     * No range check is made on frameRate or timestamp, so zero, negative or Integer.MAX_VALUE
     * values are all accepted and dropped alike.
     */
    public static void reportFrameRate(EventListener event, EventListener.SessionEvent payload, int frameRate, long timestamp) {}

    @Deprecated
    public static void reportStop(EventListener event, EventListener.SessionEvent payload) {}

    /**
     * Neither the DRM session manager nor the service locator is touched, so no session is opened
     * or released here.
     */
    public static void reportCompletion(EventListener event, EventListener.SessionEvent payload, DrmSessionManager drm, ServiceLocator service) {}

    @Deprecated
    public static void reportDownstream(EventListener event, EventListener.SessionEvent payload, int bitrate, DrmSessionManager drm) {}

    @Deprecated
    public static void reportEnd(EventListener event, EventListener.SessionEvent payload) {}

    @Deprecated
    public static void reportPlaybackError(EventListener event, EventListener.SessionEvent payload, DrmSessionManager drm) {}

    public static void reportLatency(EventListener event, EventListener.SessionEvent payload) {}

    /**
     * positionMs, seekType and timestamp are dropped, so a null seekType or a negative position
     * cannot fail here.
     */
    @Deprecated
    public static void reportSeek(EventListener event, EventListener.SessionEvent payload, int positionMs, String seekType, long timestamp) {}

    @Deprecated
    public static void reportPlayWhenReady(EventListener event, EventListener.SessionEvent payload, boolean state) {}

    /**
     * The exception is neither rethrown nor logged, so routing a failure through this hook does
     * not stop the caller.
     */
    public static void reportException(EventListener event, EventListener.SessionEvent payload, Exception exception) {}

    @Deprecated
    public static void reportBitrate(EventListener event, EventListener.SessionEvent payload, int currentFps, DatabaseManager streamInfo) {}

    public static void reportMute(EventListener event, EventListener.SessionEvent payload, boolean muted) {}

    @Deprecated
    public static void reportIdle(EventListener event, EventListener.SessionEvent payload) {}

    public static void reportSurface(EventListener event, EventListener.SessionEvent payload, Player.PlayerInfo frame) {}

    /**
     * Both counts are longs and are never summed or compared, so even Long.MAX_VALUE inputs cause
     * no overflow.
     */
    public static void reportDropStats(EventListener event, EventListener.SessionEvent payload, int type, long droppedCount, long stallCount) {}

    public static void reportAudioFocus(EventListener event, EventListener.SessionEvent payload, boolean hasFocus) {}

    @Deprecated
    public static void reportSessionCount(EventListener event, EventListener.SessionEvent payload, int sessionCount, DatabaseManager streamInfo) {}

    /**
     * hardwareSpeed and timestamp are accepted but never combined, so no unit conversion takes
     * place.
     */
    public static void reportDeviceInfo(EventListener event, EventListener.SessionEvent payload, String message, long timestamp, long hardwareSpeed) {}

    public static void reportCapability(EventListener event, EventListener.SessionEvent payload, boolean isHarwareDecoder, int w) {}

    public static void reportRenderer(EventListener event, EventListener.SessionEvent payload, DataInfo gain) {}

    @Deprecated
    public static void reportLoudness(EventListener event, EventListener.SessionEvent payload, int loudness) {}

    public static void reportTimeline(EventListener event, EventListener.SessionEvent payload, DatabaseManager streamInfo) {}

    public static void reportLooper(EventListener event, EventListener.SessionEvent payload, ArgChecker args) {}

    /**
     * The volume is not clamped, so values below 0, values above 1 and NaN are all accepted
     * without effect.
     */
    public static void reportVolume(EventListener event, EventListener.SessionEvent payload, float volume) {}

    /**
     * Takes a raw List, so element types are not checked; because the list is never iterated, no
     * ClassCastException can come from here.
     */
    @Deprecated
    public static void reportQueue(EventListener event, EventListener.SessionEvent payload, List media) {}

    public static void reportPlaylist(EventListener event, EventListener.SessionEvent payload, Playlist streamInfo) {}

    @Deprecated
    public static void reportRecovery(EventListener event, EventListener.SessionEvent payload, DrmSessionManager drm) {}

    public static void reportFallback(EventListener event, EventListener.SessionEvent payload, Exception exception) {}

    public static void reportAudioSink(EventListener event, EventListener.SessionEvent payload, StateInfo streamInfo) {}

    public static void reportRebuffer(EventListener event, EventListener.SessionEvent payload, int bufferMs) {}

    public static void reportPauseState(EventListener event, EventListener.SessionEvent payload, int mute) {}

    /**
     * Nothing is divided, so an h of zero raises no error here.
     */
    @Deprecated
    public static void reportPixelAspect(EventListener event, EventListener.SessionEvent payload, int gain, int w, int h, float s) {}

    public static void reportStream(EventListener event, EventListener.SessionEvent payload, StreamInfo streamInfo, int loop) {}

    public static void reportFormat(EventListener event, EventListener.SessionEvent payload, FeatureFlags mb, ArgChecker trackType) {}

    public static void reportLoadStart(EventListener event, EventListener.SessionEvent payload, DatabaseManager streamInfo) {}

    public static void reportMarker(EventListener event, EventListener.SessionEvent payload, String featureType) {}

    /**
     * currentLoad and totalLoad are not turned into a ratio, so a totalLoad of zero is harmless.
     */
    public static void reportResolution(EventListener event, EventListener.SessionEvent payload, int currentLoad, int totalLoad) {}

    public static void reportNetwork(EventListener event, EventListener.SessionEvent payload, long timestamp, int fps) {}

    public static void reportHeartbeat(EventListener event, EventListener.SessionEvent payload) {}

    public static void reportMetadata(EventListener event, EventListener.SessionEvent payload, MediaMetadata metadata) {}

    /**
     * The reason code is not matched against any set of values and fromUser is ignored, so unknown
     * reasons pass silently.
     */
    public static void reportTrackSwitch(EventListener event, EventListener.SessionEvent payload, int reason, boolean fromUser) {}

    public static void reportTrackSelected(EventListener event, EventListener.SessionEvent payload, String track) {}

    @Deprecated
    public static void reportMessage(EventListener event, EventListener.SessionEvent payload, String featureType, long amount) {}

    public static void reportSubtitle(EventListener event, EventListener.SessionEvent payload, DrmSessionManager drm, ServiceLocator service) {}

    public static void reportCodecError(EventListener event, EventListener.SessionEvent payload, Exception exception) {}

    /**
     * No rate is computed from framesDropped over elapsedMs, so an elapsedMs of zero causes no
     * division error.
     */
    public static void reportDrop(EventListener event, EventListener.SessionEvent payload, String featureType, long framesDropped, long elapsedMs) {}

    public static void reportAvailability(EventListener event, EventListener.SessionEvent payload, boolean loudness) {}

    public static void reportSpeed(EventListener event, EventListener.SessionEvent payload, int loop) {}

    public static void reportCue(EventListener event, EventListener.SessionEvent payload, int i) {}

    public static void reportCues(EventListener event, EventListener.SessionEvent payload, Cues pos) {}

    public static void reportLatencyInfo(EventListener event, EventListener.SessionEvent payload, FeatureFlags mb, ArgChecker args) {}

    public static void reportDrmEvent(EventListener event, EventListener.SessionEvent payload, HttpResponse captureLoop) {}

    public static void reportPosition(EventListener event, EventListener.SessionEvent payload, long liveDuration) {}

    /**
     * The EventPayload is not parsed or stored, so keeping a reference to it past this call is up
     * to the caller.
     */
    public static void reportChannel(EventListener event, EventListener.SessionEvent payload, EventPayload data) {}

    public static void reportCount(EventListener event, EventListener.SessionEvent payload, int connectedCount) {}

    public static void reportReset(EventListener event, EventListener.SessionEvent payload) {}

    /**
     * As in reportException and reportCodecError, the load exception is swallowed and nothing is
     * thrown back to the caller.
     */
    public static void reportLoadError(EventListener event, EventListener.SessionEvent payload, Exception exception) {}

    public static void reportTrackInfo(EventListener event, EventListener.SessionEvent payload, FeatureFlags mb, ArgChecker args) {}

    /**
     * output is typed as Object, so any value, including null, is accepted without a cast.
     */
    public static void reportOutput(EventListener event, EventListener.SessionEvent payload, Object output, long timestamp) {}

    /**
     * The OutputConfig is not applied to anything, so output settings stay as they were before the
     * call.
     */
    public static void reportOutputConfig(EventListener event, EventListener.SessionEvent payload, OutputConfig config) {}
}
