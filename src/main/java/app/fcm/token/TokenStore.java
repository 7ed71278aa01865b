/*
 * Stores two push refresh tokens in PrefsStore under separate keys, one plain and one with a jpush
 * suffix; getters pass SdkFacade's context, while setters pass only the key and value.
 */
package app.fcm.token;

import app.identity.SdkFacade;

import app.prefs.PrefsStore;

public class TokenStore {

    public static String getFcmRefreshToken() {
        return PrefsStore.getString(SdkFacade.getContext(), "_fcm_refresh_token");
    }

    public static void setFcmRefreshToken(String token) {
        PrefsStore.putString("_fcm_refresh_token", token);
    }

    public static void setJpushRefreshToken(String token) {
        PrefsStore.putString("_fcm_refresh_token_jpush", token);
    }

    public static String getJpushRefreshToken() {
        return PrefsStore.getString(SdkFacade.getContext(), "_fcm_refresh_token_jpush");
    }
}
