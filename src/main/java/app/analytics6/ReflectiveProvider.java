package app.analytics6;

import org.json.JSONException;
import org.json.JSONObject;

/** The event log's upload settings, given to LifecycleManager.initialize as JSON text. */
public class ReflectiveProvider {
    public final JSONObject config;

    public ReflectiveProvider(String config) throws JSONException {
        this.config = new JSONObject(config);
    }

    /** Version of the event log setup; the stored version follows it upward. */
    public int getVersion() {
        return config.optInt("version");
    }

    /** Address the event batches are posted to. */
    public String getUploadUrl() {
        return config.optString("url");
    }
}
