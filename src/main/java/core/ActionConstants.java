package core;

import android.content.Intent;

/**
 * Broadcast actions the monitors listen for.
 */
public final class ActionConstants {
    public static final String ACTION_POWER_CONNECTED = Intent.ACTION_POWER_CONNECTED;
    public static final String ACTION_BATTERY_CHANGED = Intent.ACTION_BATTERY_CHANGED;
}
