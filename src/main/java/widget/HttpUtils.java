/*
 * Builds its whole view in code: a vertical layout holding a progress spinner above a message line
 * that stays hidden until setMessage gives it text. It is a plain Dialog, so callers show and
 * dismiss it themselves.
 */
package widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The login screens' loading dialog: a spinner and an optional message; it can't be cancelled.
 */
public class HttpUtils extends Dialog {
    private final TextView messageView;

    public HttpUtils(Activity activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(new ProgressBar(activity));
        messageView = new TextView(activity);
        messageView.setVisibility(View.GONE);
        layout.addView(messageView);
        setContentView(layout);
        setCancelable(false);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // Null or empty text hides the line again, so the spinner shows alone.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
