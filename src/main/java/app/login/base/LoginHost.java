package app.login.base;

import android.content.Context;

/**
 * What a login strategy runs in: it gives the context requests and saves use.
 */
public interface LoginHost {
    Context getContext();
}
