package config;

/** The app-info configs a {@link app.lifecycle2.AppInfoProvider} hands out; no member is read yet. */
public final class Config {

    /** General app-info config. */
    public static class General {
    }

    /** Extra app-info config. */
    public static class Extra {
    }
}
