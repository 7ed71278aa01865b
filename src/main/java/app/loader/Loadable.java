package app.loader;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Something loaded from a uri.
 */
public interface Loadable {

    /** Turns the loaded stream into an object. */
    interface Parser<T> {
        T parse(Uri uri, InputStream inputStream) throws IOException;
    }
}
