/*
 * Builds the current account row from a response: it loads the stored account for the parser's
 * context, ignores the response text, and, when the shared session store holds headers, sets the
 * row's name from one header value.
 */
package app.network5;

import android.content.Context;

import app.account.store.AccountRow;
import app.account.sync.AccountHelper;
import app.codec.StringCodec;
import app.http2.ApiException;
import app.http2.JsonResponseParser2;

import java.util.Map;

public class OptionsProvider extends JsonResponseParser2<AccountRow> {
    @Override
    public AccountRow parse(String response) throws ApiException {
        AccountRow owner = AccountHelper.queryAccount(context);
        SessionStore store = SessionStore.getInstance();
        Map<String, String> heads = store.getHeaders();
        if (heads != null) {
            String nameKey = StringCodec.transform(new byte[]{},
                    new byte[]{});
            String name = heads.get(nameKey);
            // If that header key is absent, the map lookup yields null and the name is overwritten
            // with null.
            owner.name = name;
        }
        return owner;
    }

    public OptionsProvider(Context context) {
        super(context);
    }
}
