package app.settings2;

import java.util.Objects;

/** A setting's name as the sync registry keys it. */
public final class SettingKey {
    public final String name;

    public SettingKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SettingKey && Objects.equals(name, ((SettingKey) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
