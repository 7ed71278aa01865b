package app.media2;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a share intent with texts: one text as a plain send, several as a multiple send.
 */
public final class ShareIntentBuilder {
    public static final ShareIntentBuilder INSTANCE = new ShareIntentBuilder();

    // A mask with 8 set means "type" was omitted: the texts are shared as plain text.
    public static void buildShareIntent$default(ShareIntentBuilder builder, Context context, List<String> texts,
            Intent intent, String type, int mask, Object unused) {
        builder.buildShareIntent(context, texts, intent, (mask & 8) != 0 ? "text/plain" : type);
    }

    public final void buildShareIntent(Context context, List<String> texts, Intent intent, String type) {
        intent.setType(type);
        if (texts.size() == 1) {
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, texts.get(0));
        } else {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putStringArrayListExtra(Intent.EXTRA_TEXT, new ArrayList<>(texts));
        }
    }
}
