/*
 * Builds an AccountRow from the inherited parsed JSON and the headers held by the SessionStore
 * singleton, then completes and checks it. parseResult reads a nested object, copies its fields
 * into the row, fills tag, timestamp and name from the header map, stamps fixed state values and
 * stores a flag from the response in SessionStore. parse then adds the session id and token from
 * the same singleton, throws ApiException when ResponseUtils rejects the row, and logs one of two
 * events chosen by that flag, so parseResult must run first.
 */
package app.network5;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

import app.account.store.AccountRow;
import app.account.sync.AccountHelper;
import app.analytics4.ResponseUtils;
import app.codec.StringCodec;
import app.http2.ApiException;
import app.http2.JsonResponseParser2;
import app.storage3.EventLogger;

public class ResponseLoader extends JsonResponseParser2<AccountRow> {

    /**
     * Passed to parseResult as i; it becomes the row's status and decides whether extra is read.
     */
    public int type;

    public ResponseLoader(Context context, int i) {
        super(context);
        this.type = i;
    }

    /**
     * Any exception, such as getString on an absent key or a bad number, is caught and turned into
     * a null row, which parse then hands to ResponseUtils.isValidResult.
     */
    public final AccountRow parseResult(Context context, JSONObject root, Map<String, String> map, int i) {
        JSONObject data;
        String nickname;
        String category;
        boolean flag = false;
        try {
            AccountRow accountRow = new AccountRow();
            data = root.getJSONObject(StringCodec.transform(new byte[]{-79, 40, 89, 50}, new byte[0]));

            String userId = data.getString(StringCodec.transform(new byte[0], new byte[0]));
            String sessionKey = data.optString(StringCodec.transform(new byte[0], new byte[0]));

            // Only types 3 and 14 read extra; type 5, for example, leaves it null.
            String extra = (i == 3 || i == 14) ? data.optString(StringCodec.transform(new byte[0], new byte[0])) : null;
            String serverUrl = data.optString(StringCodec.transform(new byte[0], new byte[0]));
            data.optInt(StringCodec.transform(new byte[0], new byte[0]));

            if (i != 14) {
                data.optString(StringCodec.transform(new byte[0], new byte[0]));
            } else {
                TextUtils.isEmpty(data.optString(StringCodec.transform(new byte[0], new byte[0])));
            }

            // The has check leaves nickname null when the key is absent instead of letting
            // getString throw.
            if (data.has(StringCodec.transform(new byte[0], new byte[0]))) {
                nickname = data.getString(StringCodec.transform(new byte[0], new byte[0]));
            } else {
                nickname = null;
            }

            if (data.has(StringCodec.transform(new byte[0], new byte[0]))) {
                category = data.getString(StringCodec.transform(new byte[0], new byte[0]));
            } else {
                category = null;
            }

            if (data.has(StringCodec.transform(new byte[0], new byte[0]))) {
                // When present, this value must parse as an int; otherwise the
                // NumberFormatException ends in the catch and the whole row is null.
                Integer.parseInt(data.getString(StringCodec.transform(new byte[0], new byte[0])));
            }

            accountRow.userId = userId;
            accountRow.sessionKey = sessionKey;
            accountRow.serverUrl = serverUrl;
            accountRow.nickname = nickname;
            accountRow.category = category;

            // Without headers, tag, timestamp and name keep AccountRow's defaults.
            if (map != null) {
                accountRow.tag = map.get(StringCodec.transform(new byte[0], new byte[0]));

                // A non-numeric timestamp header throws and makes the result null.
                if (map.get(StringCodec.transform(new byte[0], new byte[0])) != null) {
                    accountRow.timestamp = Long.parseLong(map.get(StringCodec.transform(new byte[0], new byte[0])));
                }
                accountRow.name = map.get(StringCodec.transform(new byte[0], new byte[0]));
            }

            accountRow.status = i;
            accountRow.syncState = 4;
            accountRow.mode = 1;
            accountRow.extra = extra;

            // The flag is true only when the field equals 1; an absent field defaults to 0, giving
            // false.
            if (data.optInt(StringCodec.transform(new byte[0], new byte[0]), 0) == 1) {
                flag = true;
            }

            // Reached only on success, so a failed parse leaves the previously stored flag
            // unchanged.
            SessionStore.getInstance().setFlag(flag);

            return accountRow;

        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public AccountRow parse(String resultString2) throws ApiException {
        // The string argument is not used; the row comes from this.json and the stored headers.
        AccountRow result = parseResult(this.context, this.json, SessionStore.getInstance().getHeaders(), this.type);
        String sessionId = SessionStore.getInstance().getSessionId();
        String token = SessionStore.getInstance().getToken();
        if (!ResponseUtils.isValidResult(result)) {
            throw new ApiException(-4115, StringCodec.transform(new byte[0], new byte[0]));
        }
        // An empty session id leaves checksum as parseResult left it.
        if (!TextUtils.isEmpty(sessionId)) {
            result.checksum = sessionId;
        }
        // Fall back to the stored account's value when the session has none
        if (token == null) {
            // Only a null token triggers the lookup; an empty token is kept, and a stored account
            // without a description leaves description null.
            AccountRow queryAccount = AccountHelper.queryAccount(this.context);
            if (queryAccount != null && queryAccount.description != null) {
                token = queryAccount.description;
            }
        }
        result.description = token;
        if (SessionStore.getInstance().isFlag()) {
            EventLogger.log(this.context, StringCodec.transform(new byte[0], new byte[0]));
        } else {
            EventLogger.log(this.context, StringCodec.transform(new byte[0], new byte[0]));
        }
        return result;
    }
}
