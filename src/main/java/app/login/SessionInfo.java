/*
 * Value object holding a signed-in user's id, access token and nickname, built by
 * LoginManager.getSessionInfo. toJson writes the three fields to a JSON object under Codec-built
 * keys. equals compares all three fields null-safely, and hashCode combines them with the usual
 * factor of 31.
 */
package app.login;

import app.codec.Codec;
import util.Preconditions;

import org.json.JSONObject;

/**
 * 会话信息
 */
public final class SessionInfo {
    public String userId;
    public String accessToken;
    public String nickname;

    public SessionInfo(String userId, String accessToken, String nickname) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.nickname = nickname;
    }

    public final String toJson() {
        try {
            JSONObject json = new JSONObject();
            // JSONObject.put removes the key when given a null value, so a null field is left out
            // of the JSON rather than written as null.
            json.put(Codec.transform(new byte[]{}, new byte[]{}), userId);
            json.put(Codec.transform(new byte[]{}, new byte[]{}), accessToken);
            json.put(Codec.transform(new byte[]{}, new byte[]{}), nickname);
            return json.toString();
        } catch (Throwable e) {
            // JSONException is a checked exception; sneakyThrow rethrows it unchanged, with no
            // wrapping and no throws clause.
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SessionInfo)) {
            return false;
        } else {
            SessionInfo sessionInfo = (SessionInfo) other;
            if (!Preconditions.equal(this.userId, sessionInfo.userId)) {
                return false;
            } else if (!Preconditions.equal(this.accessToken, sessionInfo.accessToken)) {
                return false;
            } else if (!Preconditions.equal(this.nickname, sessionInfo.nickname)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // userId and accessToken must be non-null, or this throws NullPointerException; only
        // nickname is null-checked. getSessionInfo supplies both fields in every case.
        int result = this.userId.hashCode();
        result = result * 31 + this.accessToken.hashCode();
        result = result * 31 + (this.nickname == null ? 0 : this.nickname.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return Codec.transform(new byte[]{}, new byte[]{}) + this.userId + Codec.transform(new byte[]{}, new byte[]{}) + this.accessToken + Codec.transform(new byte[]{}, new byte[]{}) + this.nickname + ")";
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the original exception is thrown. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
