/*
 * Builds one OkHttp event listener per call, each with its own RequestMetrics that records the
 * call's start time, its response and its end or failure time. Times come from the
 * elapsed-realtime clock, so they do not jump when the wall clock changes. Once the call ends,
 * whether it completed or failed, the metrics are handed to EventHub.
 */
package app.events;

import android.os.SystemClock;

import java.io.IOException;

import app.network3.RequestMetrics;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Response;

/**
 * Gives each call a listener that records its {@link RequestMetrics} and hands them to {@link EventHub}.
 */
public final class EventListenerFactory implements EventListener.Factory {
    private final boolean allowRetries;

    public EventListenerFactory(boolean allowRetries) {
        this.allowRetries = allowRetries;
    }

    @Override
    public EventListener create(Call call) {
        // A fresh metrics object per call keeps the timings of concurrent calls apart;
        // allowRetries is passed through as given.
        final RequestMetrics metrics = new RequestMetrics(allowRetries);
        return new EventListener() {
            @Override
            public void callStart(Call call) {
                metrics.onCallStart(call, SystemClock.elapsedRealtimeNanos());
            }

            @Override
            public void responseHeadersEnd(Call call, Response response) {
                metrics.recordResponse(response);
            }

            @Override
            public void callEnd(Call call) {
                metrics.onCallEnd(call, SystemClock.elapsedRealtimeNanos());
                // Dispatch comes after onCallEnd, so the hub receives metrics whose end time is
                // already recorded.
                EventHub.dispatch(metrics);
            }

            @Override
            public void callFailed(Call call, IOException ioe) {
                metrics.onCallFailed(ioe, call, SystemClock.elapsedRealtimeNanos());
                EventHub.dispatch(metrics);
            }
        };
    }
}
