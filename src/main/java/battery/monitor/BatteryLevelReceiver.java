/*
 * Tracks the battery level between power-connected and power-disconnected broadcasts and publishes
 * each change through the BatteryNotifier singleton. On each broadcast, onReceive reads the
 * current level from the sticky battery intent and compares it with the level saved in PrefsStore.
 * When a saved level exists, it sends the previous level, current level, elapsed seconds and a
 * status flag to observers, then clears the saved level. When no saved level exists, it stores the
 * current reading instead.
 */
package battery.monitor;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import core.ActionConstants;
import store.PrefsStore;

/**
 * 监听电池状态
 * <hr>
 */
@SuppressLint("LongLogTag")
public class BatteryLevelReceiver extends BroadcastReceiver {

    public BatteryNotifier subject = null;

    public BatteryLevelReceiver() {
        super();
        subject = BatteryNotifier.getInstance();
    }

    /**
     * Removes the saved level, so the next broadcast takes the first-reading branch of onReceive,
     * and stores the current elapsed-realtime in whole seconds.
     */
    public static void recordBatteryState(Context context) {
        // 清除上次电量
        PrefsStore.remove(context, "p_b_l");
        // 保存最后一次状态改变时间
        PrefsStore.putInt(context, "p_c_c_s_t_l",
                (int) (SystemClock.elapsedRealtime() / 1000));
    }

    /**
     * 获取电池电量
     */
    public final int getBatteryLevel(Context context) {
        // Stays -1 when there is no sticky intent or any step throws.
        int bl = -1;
        try {
            // With a null receiver, registerReceiver registers nothing and returns the last sticky
            // broadcast matching the filter, or null if there is none.
            Intent intent = context.registerReceiver(
                    null, new IntentFilter(ActionConstants.ACTION_BATTERY_CHANGED));
            if (null == intent) return bl;
            int level = intent.getIntExtra("level", -1);
            // Example: level 45 with scale 50 gives round(0.9 * 100) = 90.
            int scale = intent.getIntExtra("scale", -1);
            // 计算电量百分比(0~100)
            bl = Math.round(level * 1f / scale * 100f);
        } catch (Exception e) {
        }
        return bl;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action))
            return;

        // b is true only for the power-connected action; every other action, including
        // power-disconnected, leaves it false, and only connections increment the c_c counter.
        boolean b = false;
        if (action.equals(ActionConstants.ACTION_POWER_CONNECTED))
            b = true;
        else if (action.equals("android.intent.action.ACTION_POWER_DISCONNECTED"))
            b = false;
        if (b) {
            PrefsStore.increment(context, "c_c");
        }

        long ct = SystemClock.elapsedRealtime();
        // 使用粘性广播获取当前电池电量值
        int cb = getBatteryLevel(context);// 当前电池电量值 Battery current level.
        // 是否为第一次获取电池电量值
        int pb = PrefsStore.getInt(context, "p_b_l");// 上一次获取的电池电量
        // A saved level of 0 counts as no previous reading: the current level and the elapsed time
        // in milliseconds are stored, and nothing is published.
        if (pb == 0) {
            Bundle extras = new Bundle();
            extras.putInt("p_b_l", cb);
            extras.putLong("p_c_c_s_t_l", ct);
            PrefsStore.putAll(context, extras);
        } else {
            // 取出电池电量变化时的时间
            long pt = PrefsStore.getLong(context, "p_c_c_s_t_l");
            // Example: a saved time of 5000 and a current time of 125000 give (125000 - 5000) /
            // 1000 = 120 seconds.
            if (pt < ct) {
                // 充放电时长(秒)
                int chargeTime = (int) ((ct - pt) / 1000);

                // The array order is previous level, current level, seconds, then 1 when the
                // broadcast was not a power connection, else 0; BatteryObserver.update reads it in
                // this order.
                boolean status = !b;

                int[] batteryLevels = {pb, cb, chargeTime, status ? 1 : 0};
                subject.notifyBatteryChanged(batteryLevels);
            } else {
                recordBatteryState(context);
            }
            // Runs on both branches, so after any non-first broadcast the saved level is cleared
            // and the next broadcast stores a fresh reading.
            recordBatteryState(context);
        }
    }
}
