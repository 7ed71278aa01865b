/*
 * Immutable value holding a user id, a VIP flag, a time value and a token; the constructor sets
 * all four and nothing changes them.
 */
package app.equity2;

/**
 * 账户信息
 */
public final class AccountInfo {
    private final String userId;
    private final boolean vip;
    private final long time;
    private final String token;

    public AccountInfo(String userId, boolean vip, long time, String token) {
        this.userId = userId;
        this.vip = vip;
        this.time = time;
        this.token = token;
    }

    public final String getUserId() {
        return userId;
    }

    public final boolean isVip() {
        return vip;
    }

    public final long getTime() {
        return time;
    }

    public final String getToken() {
        return token;
    }
}
