/*
 * Mutable timing records for an OkHttp call. A RequestMetrics holds one AttemptTimings per
 * attempt, and each attempt holds CallTimings for its requests and ConnectionTimings for its
 * connections. startAttempt, newRequest and newConnection create these objects and append them to
 * their lists. Most record methods store a timestamp and derive a span by subtracting a field set
 * by an earlier call, so a derived value means something only when that earlier call ran first;
 * fields never set stay 0.
 */
package app.network3;

import android.os.SystemClock;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.identity.AppContext;
import app.netinfo.NetworkUtils;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class RequestMetrics {
    /**
     * Seeded from the wall clock and shared by all instances, each of which draws its randomId
     * from it once.
     */
    public static final Random RANDOM = new Random(System.currentTimeMillis());
    public final long randomId;
    public boolean allowRetries;
    /**
     * In whatever units the caller's elapsedRealtimeNanos argument uses; callDuration is the end
     * value minus this.
     */
    public long callStartTime;
    public long callDuration;
    public boolean succeeded;
    public int responseCode;
    public HttpUrl requestUrl;
    public HttpUrl finalUrl;
    public IOException failure;
    public final List<AttemptTimings> attempts;

    public RequestMetrics(boolean allowRetries) {
        this.attempts = new ArrayList();
        this.allowRetries = allowRetries;
        this.randomId = RANDOM.nextLong();
    }

    /**
     * Must run before onCallEnd or onCallFailed, or their duration is measured from 0; example:
     * start 1000 and end 5000 give callDuration 4000.
     */
    public void onCallStart(Call call, long elapsedRealtimeNanos) {
        this.callStartTime = elapsedRealtimeNanos;
        this.requestUrl = call.request().url();
    }

    public AttemptTimings startAttempt() {
        AttemptTimings at = new AttemptTimings();
        this.attempts.add(at);
        return at;
    }

    public void onCallEnd(Call call, long elapsedRealtimeNanos) {
        this.callDuration = elapsedRealtimeNanos - this.callStartTime;
        // succeeded is set only here; onCallFailed leaves it false and stores the exception
        // instead.
        this.succeeded = true;
    }

    public void onCallFailed(IOException ioe, Call call, long elapsedRealtimeNanos) {
        this.callDuration = elapsedRealtimeNanos - this.callStartTime;
        this.failure = ioe;
    }

    public static String stringify(Object o) {
        return String.valueOf(o);
    }

    /**
     * Only the status code is kept, not the response.
     */
    public void recordResponse(Response response) {
        this.responseCode = response.code();
    }

    public String toString() {
        return stringify(this);
    }

    /**
     * Timestamps for one request. startElapsed defaults to SystemClock.elapsedRealtime() in
     * milliseconds unless setStartElapsed replaces it; every other value is in the units the
     * caller passes.
     */
    public static class CallTimings {
        public long startElapsed;
        public long dnsBase;
        public long dnsStart;
        public long dnsEnd;
        public long connectStart;
        public long connectEnd;
        public long connectDuration;
        public long requestStart;
        public long requestBodyEnd;
        public long requestDuration;
        public long responseStart;
        public long responseHeadersStart;
        public long responseDelay;
        public long responseDuration;
        public long requestEnd;
        public long callDuration;
        public int statusCode;
        public long responseWait;

        public CallTimings() {
            this.startElapsed = SystemClock.elapsedRealtime();
        }

        /**
         * connectDuration is measured from dnsBase, so setStartTime must come first; example:
         * dnsBase 100 and connectEnd 350 give 250. dnsStart is only stored.
         */
        public void recordDns(long dnsStart, long connectEnd) {
            this.dnsStart = dnsStart;
            this.connectEnd = connectEnd;
            this.connectDuration = connectEnd - this.dnsBase;
        }

        public void recordRequestBody(long requestBodyEnd, Request request) {
            this.requestBodyEnd = requestBodyEnd;
            // Needs recordRequestHeaders first for requestStart; example: 400 to 520 gives
            // requestDuration 120.
            this.requestDuration = requestBodyEnd - this.requestStart;
        }

        public void recordCallEnd(long callEnd) {
            // requestEnd holds a span, callEnd minus the responseStart set by setDnsEnd, not a
            // timestamp.
            this.requestEnd = callEnd - this.responseStart;
        }

        public void recordRequestHeaders(long requestStart) {
            this.requestStart = requestStart;
            // responseWait is requestStart minus startElapsed, counted from construction or from
            // the value given to setStartElapsed.
            this.responseWait = requestStart - this.startElapsed;
        }

        public void recordResponseHeaders(Response response, long responseHeadersEnd) {
            // Uses the responseHeadersStart set by recordResponseBody, so that call must come
            // first or the duration counts from 0.
            this.responseDuration = responseHeadersEnd - this.responseHeadersStart;
            this.statusCode = response.code();
        }

        public void setStartTime(long callStartEvent) {
            this.dnsBase = callStartEvent;
        }

        public void setStartElapsed(long startElapsed) {
            this.startElapsed = startElapsed;
        }

        public void setConnectStart(long connectStart) {
            this.connectStart = connectStart;
        }

        public void setDnsEnd(long dnsEnd, long responseStart) {
            this.dnsEnd = dnsEnd;
            this.responseStart = responseStart;
            // callDuration is responseStart minus connectStart, so setConnectStart must be called
            // before this.
            this.callDuration = responseStart - this.connectStart;
        }

        public void recordResponseBody(long responseHeadersStart) {
            this.responseHeadersStart = responseHeadersStart;
            // The delay counts from whichever finished later, the connection or the request body;
            // example: connectEnd 300, requestBodyEnd 420 and headers at 500 give 80.
            this.responseDelay = responseHeadersStart - Math.max(this.connectEnd, this.requestBodyEnd);
        }

        public String toString() {
            return RequestMetrics.stringify(this);
        }
    }

    /**
     * Timings for one connection; address and proxy come from recordConnect.
     */
    public static class ConnectionTimings {
        public InetSocketAddress address;
        public long startElapsed;
        public long startNanos;
        public long durationNanos;
        public long endNanos;
        public long handshakeNanos;
        public long idleNanos;
        public Proxy proxy;

        public ConnectionTimings() {
        }

        public void recordConnect(long startElapsed, InetSocketAddress address, Proxy proxy) {
            this.startElapsed = startElapsed;
            this.address = address;
            this.proxy = proxy;
        }

        public void recordDuration(long startNanos) {
            // Subtracts the startElapsed stored by recordConnect, so that call must come first.
            this.durationNanos = startNanos - this.startElapsed;
        }

        public void recordStart(long startTime) {
            this.startNanos = startTime;
        }

        public void recordEnd(long endTime) {
            this.endNanos = endTime;
        }

        public void recordIdle(long startIdle) {
            // Counts from endNanos, so recordEnd must come first; example: end 700 and idle start
            // 950 give 250.
            this.idleNanos = startIdle - this.endNanos;
        }

        public void recordHandshake(long handshakeTime) {
            // Counts from the value stored by recordStart.
            this.handshakeNanos = handshakeTime - this.startNanos;
        }

        public String toString() {
            return RequestMetrics.stringify(this);
        }
    }

    /**
     * One try of the call; networkType is read once at construction, from the app context.
     */
    public static class AttemptTimings {
        public final List<CallTimings> requests;
        public final byte networkType;
        public long startTime;
        public long endTime;
        public final List<ConnectionTimings> connections;

        public AttemptTimings() {
            this.connections = new ArrayList();
            this.requests = new ArrayList();
            this.networkType = NetworkUtils.getNetworkType(AppContext.getContext());
        }

        public ConnectionTimings newConnection() {
            ConnectionTimings connectionTimings = new ConnectionTimings();
            this.connections.add(connectionTimings);
            return connectionTimings;
        }

        public CallTimings newRequest() {
            CallTimings callTimings = new CallTimings();
            this.requests.add(callTimings);
            return callTimings;
        }

        public void recordEnd(long endTime) {
            // Stores a duration, not a timestamp, so recordStart must run first; example: start
            // 2000 and end 2600 store 600.
            this.endTime = endTime - this.startTime;
        }

        public void recordStart(long startTime) {
            this.startTime = startTime;
        }

        public String toString() {
            return RequestMetrics.stringify(this);
        }
    }
}
