package app.config;

import android.os.Bundle;

import app.support.BundleUtils;

/**
 * Settings of the event records.
 */
public class AppConfig {

    public static class EventRecord {

        /**
         * Puts one value of the source bundle into the target under its type; values of other types
         * are left out.
         */
        @SuppressWarnings("unchecked")
        public static void copyValue(String key, Object value, Bundle target, Bundle source) {
            if (BundleUtils.isString(value)) {
                target.putString(key, (String) value);
            } else if (value instanceof Integer) {
                target.putInt(key, (Integer) value);
            } else if (BundleUtils.isInteger(value)) {
                target.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                target.putFloat(key, (Float) value);
            } else if (BundleUtils.isFloatingPoint(value)) {
                target.putDouble(key, (Double) value);
            } else if (BundleUtils.isBoolean(value)) {
                target.putBoolean(key, (Boolean) value);
            } else if (BundleUtils.isArrayList(value)) {
                target.putStringArrayList(key, source.getStringArrayList(key));
            }
        }

        /**
         * Whether events with this code are recorded; no code is turned off.
         */
        public static boolean isEventEnabled(int code, Bundle bundle) {
            return true;
        }
    }
}
