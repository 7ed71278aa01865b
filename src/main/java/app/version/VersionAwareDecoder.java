/*
 * Wraps another parser and narrows its result to a list of versions: it parses the stream with the
 * inner parser, then returns the result of select on the parsed value, unless the version list is
 * null or empty, when the parsed value comes back unchanged.
 */
package app.version;

import app.loader.Loadable;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class VersionAwareDecoder<T extends VersionSelector<T>> implements Loadable.Parser<T> {
    public final List<Version> versions;
    public final Loadable.Parser<? extends T> loader;

    public VersionAwareDecoder(Loadable.Parser<? extends T> loader, List<Version> versions) {
        this.loader = loader;
        this.versions = versions;
    }

    @Override
    public T parse(Uri uri, InputStream inputStream) throws IOException {
        T loaded = loader.parse(uri, inputStream);
        if (versions == null || versions.isEmpty()) {
            return loaded;
        } else {
            return loaded.select(versions);
        }
    }
}
