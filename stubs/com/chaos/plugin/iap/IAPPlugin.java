// Stand-in for the outside Chaos IAP plugin: hands the page's goods calls to the registered GoodsApi; it pays nothing itself.
package com.chaos.plugin.iap;

import com.chaos.library.CallbackContext;
import com.chaos.library.ChaosPlugin;
import com.chaos.library.PluginResult;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.config.IAPPluginConfig;
import com.chaos.plugin.iap.model.IAPResult;

import org.json.JSONException;
import org.json.JSONObject;

public class IAPPlugin extends ChaosPlugin {

    public static void registerApi(GoodsApi api) {
        IAPPluginConfig.getInstance().setGoodsApi(api);
    }

    @Override
    public boolean execute(String action, String args, CallbackContext callbackContext) throws JSONException {
        GoodsApi api = IAPPluginConfig.getInstance().getGoodsApi();
        JSONObject json = args == null || args.isEmpty() ? new JSONObject() : new JSONObject(args);
        IAPCommonApi.IAPCallback callback = result ->
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, result.toJsonString()));
        if (api == null) {
            callback.onResult(IAPResult.notSupport(action));
        } else if ("godsList".equals(action)) {
            api.godsList(json, callback);
        } else if ("buyGoods".equals(action)) {
            api.buyGoods(json.optInt("type"), json.optString("goodsId"), callback);
        } else if ("customActions".equals(action)) {
            api.customActions(json.optString("action"), json.optJSONObject("params"), callback);
        } else {
            callback.onResult(IAPResult.notSupport(action));
        }
        return true;
    }
}
