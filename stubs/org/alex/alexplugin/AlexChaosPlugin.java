// Stand-in for the outside Alex Chaos plugin: hands the page's customAction calls to the builder's custom-action listener.
package org.alex.alexplugin;

import com.chaos.library.CallbackContext;
import com.chaos.library.ChaosPlugin;
import com.chaos.library.CustomActionListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AlexChaosPlugin extends ChaosPlugin {

    @Override
    public boolean execute(String action, String args, CallbackContext callbackContext) throws JSONException {
        CustomActionListener listener = builder.getCustomActionListener();
        if (listener == null || !"customAction".equals(action)) {
            return false;
        }
        JSONObject json = args == null || args.isEmpty() ? new JSONObject() : new JSONObject(args);
        listener.onCustomAction(json.optString("action"), json.optJSONObject("params"), callbackContext);
        return true;
    }
}
