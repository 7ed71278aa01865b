/*
 * Reads the action a push link asks for from its "type" and "url" query parameters and returns
 * null for an empty or opaque link.
 */
package push.parser;

import android.net.Uri;
import android.text.TextUtils;

import pushmodel.PushAction;

/**
 * Reads the action of a push link: its "type" and "url" parameters (push://12/?type=1&amp;url=...).
 */
public final class ActionParser {

    public static PushAction parse(String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        Uri uri = Uri.parse(link);
        // An opaque URI such as "mailto:x" has no query, and getQueryParameter throws
        // UnsupportedOperationException on it, so these links stop here.
        if (uri.isOpaque()) {
            return null;
        }
        int type;
        try {
            // A missing "type" passes null to parseInt, which throws NumberFormatException. A
            // missing or non-numeric type therefore becomes 0, while "url" may still be null.
            type = Integer.parseInt(uri.getQueryParameter("type"));
        } catch (NumberFormatException e) {
            type = 0;
        }
        return new PushAction(type, uri.getQueryParameter("url"));
    }
}
