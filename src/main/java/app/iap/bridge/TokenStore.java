/*
 * Keeps one token in static memory together with a flag saying whether it is set. saveToken sets
 * both and clearToken resets both, so the two change together.
 */
package app.iap.bridge;

import app.codec.Codec;

import kotlin.jvm.internal.Intrinsics;

/**
 * 在内存中保存一个 token 及其是否存在的标记。
 */
public final class TokenStore {
    /**
     * True exactly between a saveToken and the next clearToken.
     */
    public static boolean hasToken;
    public static String token;
    public static final TokenStore INSTANCE = new TokenStore();
    public static String tokenKey = Codec.decode(new byte[]{},
            new byte[]{});

    public final void saveToken(String token) {
        Intrinsics.checkNotNullParameter(token, Codec.decode(new byte[]{}, new byte[]{}));
        hasToken = true;
        TokenStore.token = token;
    }

    public final void clearToken() {
        hasToken = false;
        token = null;
    }
}
