package app.login;

import app.toast.ToastUtils;

/**
 * {@link ToastUtils} under the name the login screens use.
 */
public final class ToastUtil extends ToastUtils {
}
