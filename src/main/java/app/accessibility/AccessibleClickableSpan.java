/*
 * A ClickableSpan that performs an accessibility action on its host node when clicked. It puts the
 * span's id in the extras bundle under a fixed key, so the action handler can tell which span was
 * clicked.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibleClickableSpan extends ClickableSpan {
    public final int spanId;
    public final NodeWrapper host;
    public final int actionId;

    public AccessibleClickableSpan(int spanId, NodeWrapper host, int actionId) {
        this.spanId = spanId;
        this.host = host;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.host.performAction(this.actionId, bundle);
    }
}
