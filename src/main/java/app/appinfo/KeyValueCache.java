/*
 * Adds static forwarding methods over DatabaseManager, each calling one inherited store method
 * with its arguments unchanged, so a name here need not match the one it reaches (readDeviceId
 * reads loadToken, for instance). Because the class extends DatabaseManager, callers can also
 * reach the inherited members through it.
 */
package app.appinfo;

import java.util.List;

/**
 * The name most callers use for {@link DatabaseManager}'s key-value store: its static members, and
 * the other names that callers give some of them.
 */
public class KeyValueCache extends DatabaseManager {

    public static long readLong(String key, long fallback) {
        return loadLong(key, fallback);
    }

    public static int readInt(String key, long fallback) {
        // The fallback is taken as a long and passed on as is, while the result is an int.
        return loadInt(key, fallback);
    }

    public static boolean addToHistory(String link) {
        return addLast(link);
    }

    public static String[] readHistory() {
        return readLinks();
    }

    public static CacheSnapshot loadDefaultSnapshot() {
        // Always calls loadSnapshot with true; no other argument is offered here.
        return loadSnapshot(true);
    }

    public static void saveEntry(String value, long createdAt, long updatedAt) {
        saveSnapshot(value, createdAt, updatedAt);
    }

    public static void saveText(String value) {
        saveTracker(value);
    }

    public static void saveRaw(String value) {
        saveProfile(value);
    }

    public static void saveDefault(String value) {
        saveLast(value);
    }

    public static void saveRawDefault(String value) {
        saveId(value);
    }

    public static void saveStartTime(long ts) {
        // Despite the name, the call goes to saveLongIfPositive, so whether a non-positive time is
        // stored is decided there.
        saveLongIfPositive(ts);
    }

    public static long readStoredLong() {
        return readLastSeen();
    }

    public static void saveIntDefault(int value) {
        saveSessionStart(value);
    }

    public static int readIntValue() {
        return readSessionStart();
    }

    public static long readLongValue() {
        return readCount();
    }

    public static long readDefaultLong() {
        return loadTracker();
    }

    public static long readCounter() {
        return loadDayCount();
    }

    public static String readAccountId() {
        return readId();
    }

    public static String readDefaultString() {
        return readValue();
    }

    public static String readDefaultValue() {
        return readStoredToken();
    }

    public static String readDeviceId() {
        return loadToken();
    }

    public static boolean isFlagTrue() {
        return loadFlag();
    }
}
