package app.login.base;

import android.content.Intent;
import android.os.Bundle;

import app.login.LoginListener;

/**
 * A login strategy of one login type, run by a {@link LoginHost}. Each step does nothing unless the
 * strategy overrides it. The strategies read the type as {@code mode}, {@code loginType},
 * {@code requestMode} or {@code requestCode}.
 */
public abstract class BaseLoginActivity {
    public final LoginHost host;
    public final int mode;
    public final int loginType;
    public final int requestMode;
    public final int requestCode;

    public BaseLoginActivity(LoginHost host, int mode) {
        this.host = host;
        this.mode = mode;
        this.loginType = mode;
        this.requestMode = mode;
        this.requestCode = mode;
    }

    public void onCreate(Bundle savedState, LoginListener listener) {
    }

    public void prepare(LoginListener listener) {
    }

    public void preload(LoginListener listener) {
    }

    public void resumeLogin(LoginListener listener) {
    }

    public void login(Bundle bundle, LoginListener listener) {
    }

    public void login(String token, LoginListener listener) {
    }

    public void startLogin(String userId, LoginListener listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
