package push.model;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Reads the message type a push link is for: the number its address names as host
 * (push://12/...), 0 when none.
 */
public class PushLinkParser {
    public final int channelId;

    public PushLinkParser(int channelId) {
        this.channelId = channelId;
    }

    public static PushLinkParser parse(String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        try {
            return new PushLinkParser(Integer.parseInt(Uri.parse(link).getHost()));
        } catch (NumberFormatException e) {
            return new PushLinkParser(0);
        }
    }

    public int getChannelId() {
        return channelId;
    }
}
