/*
 * Base for requests that return an ApiResult. It records a start time lazily and relays results to
 * the stored listener. The constructor sets startTimeMillis to -1, and the first getStartTime call
 * replaces that with the current time. Because the class also implements ResultCallback, it can
 * serve as its own callback. getExtraHeaders returns null, so BaseRequest sends only its default
 * headers.
 */
package app.network2;

import android.content.Context;
import android.os.Bundle;

import net.sydalor.ApiResult;
import net.sydalor.ErrorCallback;
import net.sydalor.ResultCallback;

import java.util.Map;

public abstract class TimestampedRequest extends BaseRequest<ApiResult> implements ResultCallback<ApiResult> {
    public long startTimeMillis;

    public long getStartTime() {
        // Any negative value counts as unset; for example, -1 becomes System.currentTimeMillis()
        // once and then stays fixed.
        if (this.startTimeMillis < 0) {
            this.startTimeMillis = System.currentTimeMillis();
        }
        return this.startTimeMillis;
    }

    public TimestampedRequest(Context context, int method, String url, ResultCallback<ApiResult> listener, ErrorCallback errorListener) {
        super(context, method, url, listener, errorListener);
        this.startTimeMillis = -1;

    }

    @Override
    public void onResult(ApiResult result, Bundle extras) {
        // Reading the field into a local means the null check and the call use the same listener.
        ResultCallback<ApiResult> listener = this.listener;
        if (listener != null) {
            listener.onResult(result, extras);
        }
    }

    @Override
    public Map<String, String> getExtraHeaders() {
        return null;
    }


}
