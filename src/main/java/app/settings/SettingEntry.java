package app.settings;

/** A registered setting: its config key, the module it belongs to and its version. */
public final class SettingEntry {
    public final String key;
    public final String name;
    public final Object value;

    public SettingEntry(String key, String name, Object value) {
        this.key = key;
        this.name = name;
        this.value = value;
    }

    public Object getKey() {
        return key;
    }

    public Object getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
