package app.storage;

/**
 * Purchase state of this install and the flags of its optional reports.
 */
public final class StorageHelper {
    public static final StorageHelper INSTANCE = new StorageHelper();
    public static final StorageHelper instance = INSTANCE;

    /** 0: purchases go through the pay flow; 1: through the account's authorization. */
    public int stateCode;
    public boolean mounted;
    public boolean writable;
    public String volumePath = "";

    public int getStateCode() {
        return stateCode;
    }

    public boolean isMounted() {
        return mounted;
    }

    public boolean isWritable() {
        return writable;
    }

    public String getVolumePath() {
        return volumePath;
    }
}
