/*
 * Exposes one shared instance, created at class initialization, of a Boolean-typed subclass of
 * Ij1_2.
 */
package app.http;

import androidx.lifecycle.Ij1_2;

public final class NetworkStatusLiveData extends Ij1_2<Boolean> {
    public static final NetworkStatusLiveData INSTANCE;

    static {
        INSTANCE = new NetworkStatusLiveData();
    }
}
