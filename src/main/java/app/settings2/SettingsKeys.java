package app.settings2;

/** Resolves config keys to registry keys; entries carry the version that tells how a change applies. */
public final class SettingsKeys {
    public static final KeyResolver resolver = new KeyResolver();

    public static final class KeyResolver {
        /** Entries of this version take the new value. */
        public int getVersionMajor() {
            return 1;
        }

        /** Entries of this version are told to reload. */
        public int getVersionMinor() {
            return 2;
        }

        public SettingKey resolve(String key) {
            return new SettingKey(key);
        }
    }
}
