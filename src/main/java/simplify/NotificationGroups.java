/*
 * Holds one batch of events together with its context info and type, and turns the batch into the
 * JSON body that UploadRequestConfig sends.
 */
package simplify;

import app.cache.CacheItemA;
import app.cache.CacheItemL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** One batch of events with the app and device facts they are sent with. */
public class NotificationGroups {
    public final List<CacheItemA> events;
    public final List<CacheItemL> logs;
    public final JSONObject contextInfo;
    public final int type;

    public NotificationGroups(List<CacheItemA> events, List<CacheItemL> logs, JSONObject contextInfo, int type) {
        this.events = events;
        this.logs = logs;
        this.contextInfo = contextInfo;
        this.type = type;
    }

    /**
     * Produces {"info": contextInfo, "type": type, "events": [...]}. Each event becomes an object
     * with the keys EN, MN, ET, EV, NT, VC, VN and CI, copied from the event's fields of those
     * names. An empty event list gives "events": [].
     */
    public JSONObject toJson() throws JSONException {
        JSONArray array = new JSONArray();
        for (CacheItemA event : events) {
            JSONObject item = new JSONObject();
            item.put("EN", event.EN);
            item.put("MN", event.MN);
            item.put("ET", event.ET);
            item.put("EV", event.EV);
            item.put("NT", event.NT);
            item.put("VC", event.VC);
            item.put("VN", event.VN);
            item.put("CI", event.CI);
            array.put(item);
        }
        // JSONObject.put with a null contextInfo removes the "info" key, so the object then has no
        // "info" entry at all.
        JSONObject json = new JSONObject();
        json.put("info", contextInfo);
        json.put("type", type);
        json.put("events", array);
        return json;
    }
}
