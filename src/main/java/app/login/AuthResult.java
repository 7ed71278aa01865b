/*
 * Holds a login outcome as a success flag and a token, and converts it to and from a JSONObject
 * whose keys come from Codec.transform. equals and hashCode both use both fields, so two results
 * with the same flag and token compare equal and hash alike.
 */
package app.login;

import app.codec.Codec;
import app.internal.Preconditions;

import org.json.JSONObject;

public final class AuthResult {
    public final boolean success;
    public final String token;

    public AuthResult(boolean success, String token) {
        this.success = success;
        this.token = token;
    }

    /**
     * optBoolean gives false when the key is absent, and optString with a null fallback gives a
     * null token, so a missing field never throws.
     */
    public static AuthResult fromJson(JSONObject json) {
        return new AuthResult(json.optBoolean(Codec.transform(new byte[]{}, new byte[]{})),
                json.optString(Codec.transform(new byte[]{}, new byte[]{}), null));
    }

    public final String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put(Codec.transform(new byte[]{}, new byte[]{}), this.success);
            json.put(Codec.transform(new byte[]{}, new byte[]{}), this.token);
            String result = json.toString();
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw in front only satisfies the compiler's return
            // check. A JSONException from put therefore leaves this method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AuthResult)) {
            return false;
        } else {
            AuthResult other = (AuthResult) obj;
            if (this.success != other.success) {
                return false;
            } else {
                if (!Preconditions.areEqual(this.token, other.token)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // result is 1 for true and 0 for false. For example, success true with a null token gives
        // 1 * 31 + 0 = 31.
        boolean flag = this.success;
        int result;
        if (flag) {
            result = 1;
        } else {
            result = flag ? 1 : 0;
        }

        int hash = result * 31;
        String token = this.token;
        return hash + (token == null ? 0 : token.hashCode());
    }

    @Override
    public String toString() {
        return Codec.transform(new byte[]{}, new byte[]{}) + this.success + Codec.transform(new byte[]{}, new byte[]{}) + this.token + ')';
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
