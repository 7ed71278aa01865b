/*
 * Listens for connectivity and other system broadcasts and turns them into tasks queued on
 * ModuleManager. Broadcasts arrive on a private HandlerThread, where onReceive filters and
 * throttles them. handleEvent then posts a Runnable to the same thread that maps each event name
 * to a message code and a delay. MessageHandler forwards the message text to enqueueTask, with a
 * flag that is true when arg1 equals 20. lastEventTime and connectCount are shared by onReceive
 * and the posted Runnables, which all run on that one looper thread.
 */
package app.connectivity2;

import app.appinfo.KeyValueCache;

import app.codec.StringCodec;

import app.identity.AppContext;

import app.netinfo.NetworkUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public class NetworkReceiver extends BroadcastReceiver {

    /**
     * Time of the last accepted event in ms. A value of zero lets the next event pass the
     * 30-second throttle at once.
     */
    public long lastEventTime = 0;
    /**
     * Stays -1 until the first connectivity broadcast. After that it counts broadcasts that found
     * the network connected.
     */
    public int connectCount = -1;

    public HandlerThread handlerThread;
    public MessageHandler handler;

    public NetworkReceiver() {
        handlerThread = new HandlerThread(StringCodec.transform(new byte[]{}, new byte[]{}));
        handlerThread.start();
        // The handler uses the worker thread's looper, so messages and posted Runnables run on the
        // same thread as onReceive.
        handler = new MessageHandler(handlerThread.getLooper());
        handler.sendEmptyMessageDelayed(6, 20000);

        // Posts an initial event during construction, before the receiver is registered.
        handleEvent(StringCodec.transform(new byte[]{}, new byte[]{}));

        IntentFilter filter = new IntentFilter();
        filter.addAction(ActionConstants.ACTION_CONNECTIVITY_CHANGE);
        filter.addAction(StringCodec.transform(new byte[]{}, new byte[]{}));
        filter.addAction(StringCodec.transform(new byte[]{}, new byte[]{}));
        // Passing a Handler on the worker looper makes the system call onReceive on that thread
        // instead of the main thread.
        AppContext.getContext().registerReceiver(this, filter, null, new Handler(handlerThread.getLooper()));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        if (action == null) return;

        // This action skips the throttle entirely and goes straight to handleEvent.
        if (action.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
            handleEvent(StringCodec.transform(new byte[]{}, new byte[]{}));
            return;
        }

        String eventToHandle = null;
        if (action.equals(ActionConstants.ACTION_CONNECTIVITY_CHANGE)) {
            boolean isConnected = NetworkUtils.isNetworkConnected(context);
            // The first connectivity broadcast moves the counter from -1 to 0. A disconnected
            // network returns before it is counted.
            if (connectCount == -1) connectCount = 0;
            if (!isConnected) return;

            connectCount++;
            // The 2nd to 4th connected broadcasts clear the throttle, so they pass even within 30
            // seconds. For example, a count of 3 sets lastEventTime to 0, while counts of 1 and 5
            // or more keep it.
            if (connectCount > 1 && connectCount < 5) {
                lastEventTime = 0;
            }
            eventToHandle = StringCodec.transform(new byte[]{}, new byte[]{});
        }

        // This check is independent of the branch above, and a match overrides eventToHandle.
        // forced is set before the throttle check, so it stays set even if the event is then
        // dropped.
        if (action.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
            eventToHandle = StringCodec.transform(new byte[]{}, new byte[]{});
            handler.forced = true;
        }

        if (eventToHandle != null) {
            long now = System.currentTimeMillis();
            // A negative elapsed value, from a clock moved back, is not throttled.
            long elapsed = now - lastEventTime;
            // Throttle events to at most one per 30 seconds
            if (elapsed >= 0 && elapsed < TimeUnit.SECONDS.toMillis(30)) {
                return;
            }
            // Stamping before posting stops a second broadcast within 30 seconds from passing. The
            // Runnable stamps the time again when it runs.
            lastEventTime = System.currentTimeMillis();
            handleEvent(eventToHandle);
        }
    }

    /**
     * Only the listed codes reach enqueueTask. Any other code, such as 6 from the constructor,
     * does nothing.
     */
    public static class MessageHandler extends Handler {

        public boolean forced = false;

        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 8:
                case 9:
                    // arg1 of 20 passes true. 21, which is used when push is disabled, passes
                    // false.
                    ModuleManager.getInstance().enqueueTask((String) message.obj, 20 == message.arg1);
                    break;
            }
        }
    }

    /**
     * All work happens in the posted Runnable, so calls from any thread are handled in order on
     * the worker thread.
     */
    public void handleEvent(String event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Each handled event restarts the 30-second throttle that onReceive applies.
                NetworkReceiver.this.lastEventTime = System.currentTimeMillis();
                if (StringCodec.transform(new byte[]{}, new byte[]{}).equals(event)) {
                    // With push disabled, pending codes 1 and 2 are replaced by a single code 1
                    // message at the front of the queue. With push enabled, the throttle is
                    // cleared and nothing is queued.
                    if (!AppContext.isPushEnabled()) {
                        NetworkReceiver.this.handler.removeMessages(1);
                        NetworkReceiver.this.handler.removeMessages(2);
                        Message msg = NetworkReceiver.this.handler.obtainMessage(1, 21, 0, StringCodec.transform(new byte[]{}, new byte[]{}));
                        NetworkReceiver.this.handler.sendMessageAtFrontOfQueue(msg);
                        return;
                    }
                    NetworkReceiver.this.lastEventTime = 0;
                } else if (StringCodec.transform(new byte[]{}, new byte[]{}).equals(event) || StringCodec.transform(new byte[]{}, new byte[]{}).equals(event)) {
                    // Each branch removes pending code 2, the delayed message from the final
                    // branch, and its own code, so only the newest request of each kind stays
                    // queued.
                    NetworkReceiver.this.handler.removeMessages(2);
                    NetworkReceiver.this.handler.removeMessages(3);
                    Message msg8 = NetworkReceiver.this.handler.obtainMessage(3, 20, 0, StringCodec.transform(new byte[]{}, new byte[]{}));
                    NetworkReceiver.this.handler.sendMessage(msg8);
                } else if (StringCodec.transform(new byte[]{}, new byte[]{}).equals(event)) {
                    // A stored value of 2 suppresses this event. The hasMessages(8) check keeps at
                    // most one code 8 message pending.
                    if (KeyValueCache.readInt(StringCodec.transform(new byte[]{}, new byte[]{}), 0L) == 2) return;
                    NetworkReceiver.this.handler.removeMessages(2);
                    if (NetworkReceiver.this.handler.hasMessages(8)) return;
                    Message msg2 = NetworkReceiver.this.handler.obtainMessage(8, 20, 0, StringCodec.transform(new byte[]{}, new byte[]{}));
                    NetworkReceiver.this.handler.sendMessage(msg2);
                } else if (StringCodec.transform(new byte[]{}, new byte[]{}).equals(event)) {
                    NetworkReceiver.this.handler.removeMessages(2);
                    NetworkReceiver.this.handler.removeMessages(4);
                    Message msg3 = NetworkReceiver.this.handler.obtainMessage(4, 20, 0, StringCodec.transform(new byte[]{}, new byte[]{}));
                    NetworkReceiver.this.handler.sendMessage(msg3);
                } else if (StringCodec.transform(new byte[]{}, new byte[]{}).equals(event)) {
                    NetworkReceiver.this.handler.removeMessages(2);
                    NetworkReceiver.this.handler.removeMessages(9);
                    Message msg4 = NetworkReceiver.this.handler.obtainMessage(9, 20, 0, StringCodec.transform(new byte[]{}, new byte[]{}));
                    NetworkReceiver.this.handler.sendMessage(msg4);
                } else if (ActionConstants.ACTION_NETWORK_STATE.equals(event)) {
                    NetworkReceiver.this.handler.removeMessages(2);
                    NetworkReceiver.this.handler.removeMessages(5);
                    Message msg5 = NetworkReceiver.this.handler.obtainMessage(5, 20, 0, StringCodec.transform(new byte[]{}, new byte[]{}));
                    NetworkReceiver.this.handler.sendMessage(msg5);
                } else if (StringCodec.transform(new byte[]{}, new byte[]{}).equals(event) || StringCodec.transform(new byte[]{}, new byte[]{}).equals(event) || StringCodec.transform(new byte[]{}, new byte[]{}).equals(event)) {
                    // When the stored value is 1 and no code 8 message is pending, code 8 is sent
                    // after 150 ms instead of code 2.
                    if (KeyValueCache.readInt(StringCodec.transform(new byte[]{}, new byte[]{}), 0L) == 1 && !NetworkReceiver.this.handler.hasMessages(8)) {
                        Message msg6 = NetworkReceiver.this.handler.obtainMessage(8, 20, 0, StringCodec.transform(new byte[]{}, new byte[]{}));
                        NetworkReceiver.this.handler.sendMessageDelayed(msg6, 150L);
                        return;
                    }
                    int what = 0;
                    // arg1 becomes 20 when the stored value is positive, otherwise 21 when push is
                    // disabled. For example, a value of 0 with push enabled leaves what at 0, and
                    // nothing is queued.
                    if (KeyValueCache.readInt(StringCodec.transform(new byte[]{}, new byte[]{}), 0L) > 0) {
                        what = 20;
                    } else if (!AppContext.isPushEnabled()) {
                        what = 21;
                    }
                    if (what == 0) return;
                    NetworkReceiver.this.handler.removeMessages(2);
                    Message msg7 = NetworkReceiver.this.handler.obtainMessage(2, what, 0, StringCodec.transform(new byte[]{}, new byte[]{}));
                    // Together with removeMessages(2), the 1-second delay merges a burst of these
                    // events into one code 2 task.
                    NetworkReceiver.this.handler.sendMessageDelayed(msg7, 1000L);
                }
            }
        });
    }
}
