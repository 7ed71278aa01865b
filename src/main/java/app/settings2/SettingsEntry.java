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
}
