/*
 * Declares one reporter contract that merges player state callbacks, package checking, push
 * listening and report sinking with its own playback hooks. Those hooks cover render start and
 * end, the load lifecycle, bitrate, dropped frames, video size, tracks, errors, network requests,
 * buffering and data sent.
 */
package app.stats.events;

import app.report.ReportSink;

import app.media.DrmSessionManager;
import app.media.Player;

import app.push.PushRegistry;

import app.source.HexEncoder;
import app.source.PackageChecker;

import android.os.Looper;

import java.util.List;

import app.data.DatabaseManager;
import app.data.ServiceLocator;

public interface MetricsReporter
        extends Player.StateCallback, PackageChecker, PushRegistry.Listener, ReportSink {

    /**
     * Pairs a Player with a Looper; the interface itself sets no order in which this method and
     * the callbacks below must run.
     */
    void attachLooper(Player player, Looper looper);

    void onRenderStart(DrmSessionManager drm, ServiceLocator service);

    void onRenderEnd(DrmSessionManager drm, ServiceLocator service);

    void onLoadStarted(DatabaseManager args);

    void onLoadCompleted(DatabaseManager args);

    void onLoadCanceled(DatabaseManager args);

    void onLoadError(DatabaseManager args);

    void onBitrateChanged(long bitrate, int trackType);

    void onDroppedFrames(int droppedCount, long elapsedMs);

    void onVideoSize(int width, long height, long duration);

    void onTracksChanged(List<HexEncoder.Track> tracks, HexEncoder.Track active);

    void onSourceError(Exception error);

    void onFailure(Exception cause);

    void onRequestCompleted(String url, long bytesLoaded, long latencyMs);

    void onFlush();

    void onNonFatalError(Exception error);

    void onMessage(String message);

    void onEventText(String reportId);

    void onBufferTime(long bufferMs);

    void onDownstream(String url, long bytesLoaded, long latencyMs);

    void onPlayerAttached(EventListener listener);

    void onDataSent(Object event, long dataID);

    /**
     * release is the only teardown hook declared here, and what it frees is left to each
     * implementation.
     */
    void release();
}
