package entry;

/** One entry an {@link app.lifecycle2.AppInfoProvider} lists; no member is read yet. */
public class Entry {
}
