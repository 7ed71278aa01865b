/*
 * A zero-argument function that builds a fresh JSON object and has PushRegistry write the common
 * parameters into it. JsonPoster uses the shared INSTANCE as its default parameter supplier.
 */
package app.net;

import app.http.PushRegistry;
import functions.Accessible;

import internal.ArityFunction;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommonParamsSupplier extends ArityFunction<JSONObject> implements Accessible<JSONObject> {

    public static final CommonParamsSupplier INSTANCE = new CommonParamsSupplier();

    public CommonParamsSupplier() {
        super(0);
    }

    @Override
    public final JSONObject invoke() {
        final JSONObject jsonObject = new JSONObject();
        try {
            PushRegistry.INSTANCE.writeCommonParams(jsonObject);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }
}
