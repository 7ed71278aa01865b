/*
 * Holds one signed-in account's fields and converts them to and from JSON; AccountHelper keeps
 * that JSON in preferences as the current account.
 */
package app.account.store;

import android.content.Context;

import app.account.sync.AccountHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in account as the account server returns it and the app keeps it.
 */
public class AccountRow {
    public String userId;
    public String sessionKey;
    public String serverUrl;
    public String nickname;
    public String category;
    public String tag;
    public long timestamp;
    public String name;
    public int status;
    /** 4 once the server has confirmed the account. */
    public int syncState;
    public int mode;
    public String extra;
    public String checksum;
    public String description;

    /**
     * Any syncState other than 4 counts as pending, including the 0 that fromJson gives when the
     * key is absent.
     */
    public boolean isPending() {
        return syncState != 4;
    }

    /** Saves {@code row} as the current account. */
    public void insert(Context context, AccountRow row) {
        // The row replaces whatever account was stored as current.
        AccountHelper.saveAccount(context, row);
    }

    public JSONObject toJson() throws JSONException {
        // JSONObject.put with a null value removes the key, so null strings are left out of the
        // JSON and fromJson reads them back as null.
        return new JSONObject().put("userId", userId).put("sessionKey", sessionKey).put("serverUrl", serverUrl)
                .put("nickname", nickname).put("category", category).put("tag", tag).put("timestamp", timestamp)
                .put("name", name).put("status", status).put("syncState", syncState).put("mode", mode)
                .put("extra", extra).put("checksum", checksum).put("description", description);
    }

    public static AccountRow fromJson(JSONObject json) {
        AccountRow row = new AccountRow();
        // optString with a null default gives null for an absent key instead of an empty string.
        row.userId = json.optString("userId", null);
        row.sessionKey = json.optString("sessionKey", null);
        row.serverUrl = json.optString("serverUrl", null);
        row.nickname = json.optString("nickname", null);
        row.category = json.optString("category", null);
        row.tag = json.optString("tag", null);
        // Absent numeric keys read as 0.
        row.timestamp = json.optLong("timestamp");
        row.name = json.optString("name", null);
        row.status = json.optInt("status");
        row.syncState = json.optInt("syncState");
        row.mode = json.optInt("mode");
        row.extra = json.optString("extra", null);
        row.checksum = json.optString("checksum", null);
        row.description = json.optString("description", null);
        return row;
    }
}
