package app.http;

import java.util.Map;

import app.analytics4.ApiRequestHelper;
import app.identity.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes the client's common parameters into the "common params" object of an API request. */
public final class PushRegistry {

    public static final PushRegistry INSTANCE = new PushRegistry();

    private PushRegistry() {
    }

    public void writeCommonParams(JSONObject json) throws JSONException {
        for (Map.Entry<String, String> e : ApiRequestHelper.commonParams(AppContext.getContext()).entrySet()) {
            json.put(e.getKey(), e.getValue());
        }
    }
}
