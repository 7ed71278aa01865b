package app.settings2;

/** The sync setting holding the tag that config requests carry. */
public final class SettingsEntry {
    public final String value;

    public SettingsEntry(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The tag set for the module sync, ahead of the config value; null when unset. */
    public String primaryAccount;
    /** The module sync's tag when neither the primary one nor a config value is set. */
    public String fallbackAccount;

    public String getPrimaryAccount() {
        return primaryAccount;
    }

    public String getFallbackAccount() {
        return fallbackAccount;
    }
}
