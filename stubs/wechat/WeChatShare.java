// Stand-in for the WeChat share SDK: WeChat is not installed here, so a share runs the caller's
// "WeChat missing" action.
package wechat;

import android.app.Activity;

import functions.Accessible;
import share.ShareContent;

public class WeChatShare {
    public static final Companion Companion = new Companion();
    private static final WeChatShare INSTANCE = new WeChatShare();

    public static final class Companion {
        public WeChatShare getInstance() {
            return INSTANCE;
        }
    }

    public void share(Activity activity, ShareContent content, Accessible<?> onWeChatMissing) {
        onWeChatMissing.invoke();
    }
}
