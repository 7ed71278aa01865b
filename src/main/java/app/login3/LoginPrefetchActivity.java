/*
 * Runs at most one login prefetch query at a time, with the guard shared by every instance through
 * static state. preload queues the caller's listener and returns at once if a query is already
 * running. Otherwise it marks the query in flight, tells the listener preparation is done, logs a
 * platform event and sends the query through ApiClient. When the callback reports an account or a
 * failure, drainPending takes every queued listener and clears the in-flight flag under one lock.
 * Each listener then gets onPrepareFinish, followed by success or failure.
 */
package app.login3;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import app.account.store.AccountRow;
import app.analytics4.EventLogger;
import app.codec.StringCodec;
import app.callback.LoginCallback;
import app.login.LoginListener;
import app.login.base.BaseLoginActivity;
import app.login.base.LoginHost;
import LLII.IntegrityChecker;
import LLII.Reporter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.SneakyThrows;

public class LoginPrefetchActivity extends BaseLoginActivity {
    /**
     * Static, so the one-query guard spans all instances; preload sets it and only drainPending
     * clears it.
     */
    public static AtomicBoolean inFlight = new AtomicBoolean(false);
    // Listeners that arrive while a request is in flight are queued and notified when it completes.
    public static List<LoginListener> pendingCallbacks = new ArrayList<>();

    public LoginPrefetchActivity(LoginHost host, int retryCount) {
        super(host, retryCount);
    }

    @Override
    @SneakyThrows
    public void preload(LoginListener listener) {
        // The listener is queued before the in-flight check, so a caller that finds a query
        // running still hears from that query; the starting caller is queued too and gets its
        // result the same way.
        if (listener != null) {
            synchronized (pendingCallbacks) {
                pendingCallbacks.add(listener);
            }
        }

        // While a query runs, a second call only queues its listener and starts nothing.
        if (inFlight.get()) {
            Class.forName(IntegrityChecker.className(new byte[]{}));
            Reporter.report(new byte[]{}, "");
            return;
        }

        inFlight.set(true);

        // Only the caller that starts the query gets onPrePrepare, and it sees onPrepareFinish
        // here and again when results are delivered.
        if (listener != null) {
            listener.onPrePrepare(requestCode);
            listener.onPrepareFinish();
        }

        EventLogger.INSTANCE.logPlatformEvent(requestCode);

        // Read in the callbacks to measure elapsed time; onFailure logs it with the code and
        // reason.
        final long startTime = SystemClock.elapsedRealtime();
        ApiClient apiClient = new ApiClient(host.getContext());

        LoginCallback callback = new LoginCallback() {
            @Override
            @SneakyThrows
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(requestCode);
                }
                Class.forName(IntegrityChecker.className(new byte[]{}));
                Reporter.report(new byte[]{}, "");
            }

            public void onAccountReady(AccountRow account) throws ClassNotFoundException {
                long elapsed = SystemClock.elapsedRealtime() - startTime;
                // insert runs before drainPending, so listeners are notified only after it
                // returns; if it throws, nothing is drained and inFlight is not cleared.
                account.insert(host.getContext(), account);

                // Draining also clears inFlight, so a preload call made from inside a listener
                // starts a fresh query.
                Object[] callbacks = drainPending();
                if (callbacks != null) {
                    System.currentTimeMillis();
                    for (Object obj : callbacks) {
                        // toArray yields Object[], hence the check and cast; only non-null
                        // listeners are ever queued.
                        if (obj instanceof LoginListener) {
                            System.currentTimeMillis();
                            LoginListener cb = (LoginListener) obj;
                            cb.onPrepareFinish();
                            cb.onLoginSuccess(account);
                        }
                    }
                }
                Class.forName(IntegrityChecker.className(new byte[]{}));
                Reporter.report(new byte[]{}, "");
            }

            @Override
            @SneakyThrows
            public void onFailure(int code, String reason) {
                long elapsed = SystemClock.elapsedRealtime() - startTime;
                EventLogger.INSTANCE.logEventWithValue(requestCode, code, reason, elapsed);

                Object[] callbacks = drainPending();
                if (callbacks != null) {
                    System.currentTimeMillis();
                    for (Object obj : callbacks) {
                        if (obj instanceof LoginListener) {
                            System.currentTimeMillis();
                            LoginListener cb = (LoginListener) obj;
                            cb.onPrepareFinish();
                            cb.onLoginFailed(code, reason);
                        }
                    }
                }
                Class.forName(IntegrityChecker.className(new byte[]{}));
                Reporter.report(new byte[]{}, "");
            }

            @Override
            @SneakyThrows
            public void onFinish() {
                Class.forName(IntegrityChecker.className(new byte[]{}));
                Reporter.report(new byte[]{}, "");
            }

            @Override
            @SneakyThrows
            public void onSuccess(Object result) {
                // Delivers results by casting to AccountRow, so any other result type throws
                // ClassCastException.
                onAccountReady((AccountRow) result);
                Class.forName(IntegrityChecker.className(new byte[]{}));
                Reporter.report(new byte[]{}, "");
            }
        };

        apiClient.queryItem(StringCodec.decode(new byte[]{}, new byte[]{}), callback);
        Class.forName(IntegrityChecker.className(new byte[]{}));
        Reporter.report(new byte[]{}, "");
    }

    /**
     * Returns null rather than an empty array when nothing was queued, for example after
     * preload(null). Copying, clearing and resetting the flag happen under one lock, so a listener
     * added concurrently cannot land between toArray and clear and be lost.
     */
    public final Object[] drainPending() {
        synchronized (pendingCallbacks) {
            Object[] out = pendingCallbacks.size() > 0 ? pendingCallbacks.toArray() : null;
            pendingCallbacks.clear();
            inFlight.set(false);
            return out;
        }
    }

    @Override
    @SneakyThrows
    public void onActivityResult(int requestCode2, int resultCode, Intent data) {
        // The base class handles the result first.
        super.onActivityResult(requestCode2, resultCode, data);
        Class.forName(IntegrityChecker.className(new byte[]{}));
        Reporter.report(new byte[]{}, "");
    }

    @Override
    @SneakyThrows
    public void onCreate(Bundle savedInstanceState, LoginListener listener) {
        super.onCreate(savedInstanceState, listener);
        Class.forName(IntegrityChecker.className(new byte[]{}));
        Reporter.report(new byte[]{}, "");
    }
}
