/*
 * Provides a process-wide one-shot gate for the agreement callback, separate from the attribution
 * gate: with its own static flag and lock, the first call runs its action and every later call,
 * from either agreement path in AppConfig, is dropped.
 */
package app.init;

import kotlin.Unit;

import app.codec.StringCodec;

import internal.Preconditions;

import functions.Accessible;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class PrivacyRunOnceGate {
    public static final PrivacyRunOnceGate instance = new PrivacyRunOnceGate();
    public static final AtomicBoolean hasRun = new AtomicBoolean(false);
    public static final ReentrantLock lock = new ReentrantLock();

    // Runs the action only on the first call; the action itself runs outside the lock.
    public final void runOnceForPrivacy(Accessible<Unit> action) {
        Preconditions.checkParameter(action, StringCodec.transform(new byte[]{}, new byte[]{}));
        Lock lock = PrivacyRunOnceGate.lock;
        lock.lock();
        try {
            // The flag flips before the action runs, so an action that throws is not retried.
            AtomicBoolean flag = hasRun;
            if (flag.get()) {
                return;
            }
            flag.compareAndSet(false, true);
        } finally {
            lock.unlock();
        }
        action.invoke();
    }
}
