package app.network5;

import android.content.Context;

import app.account.store.OwnerRecord;
import app.account.sync.OwnerHelper;
import app.codec.StringCodec;
import app.http2.ApiException;
import app.http2.JsonResponseParser2;

import java.util.Map;

public class OptionsProvider extends JsonResponseParser2<OwnerRecord> {
    @Override
    public OwnerRecord parse(String response) throws ApiException {
        OwnerRecord owner = OwnerHelper.queryOwner(context);
        SessionStore store = SessionStore.getInstance();
        Map<String, String> heads = store.getHeaders();
        if (heads != null) {
            String nameKey = StringCodec.transform(new byte[]{},
                    new byte[]{});
            String name = heads.get(nameKey);
            owner.name = name;
        }
        return owner;
    }

    public OptionsProvider(Context context) {
        super(context);
    }
}
