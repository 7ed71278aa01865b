package app.login;

import android.app.Activity;
import android.content.Context;

import functions.Accessible;

/**
 * The carrier one-tap login page. No carrier verification service is present, so it is never
 * enabled: a login falls straight through to its fallback (the login screen).
 */
public final class LoginManager2 {
    public static final LoginManager2 INSTANCE = new LoginManager2();
    public static final LoginManager2 instance = INSTANCE;

    private LoginManager2() {
    }

    public void init(Context context) {
    }

    public boolean isVerifyEnabled(Context context) {
        return false;
    }

    public void login(Context context, String source, String extra, Accessible<?> fallback) {
        fallback.invoke();
    }

    public void dismissAuthPage() {
    }

    public void watchKeyboard(Activity activity) {
    }
}
