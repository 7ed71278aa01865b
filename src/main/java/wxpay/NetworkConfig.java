/*
 * Handles the WeChat pay callback screen: a new intent is stored on the activity, a request just
 * closes it, and a response records its result code in a static field before closing.
 */
package wxpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调页的处理: 记下最近一次支付结果并关闭页面
 */
public final class NetworkConfig {
    /** 最近一次微信支付的结果码 (0 成功, -1 失败, -2 取消); 未收到结果时为 -2 */
    public static volatile int lastErrCode = -2;

    public void handleCreate(Activity activity, Bundle bundle, IWXAPIEventHandler handler) {
        handleNewIntent(activity, activity.getIntent(), handler);
    }

    public void handleNewIntent(Activity activity, Intent intent, IWXAPIEventHandler handler) {
        activity.setIntent(intent);
    }

    public void handleReq(Activity activity, BaseReq req, IWXAPIEventHandler handler) {
        activity.finish();
    }

    public void handleResp(Activity activity, BaseResp resp, IWXAPIEventHandler handler) {
        // The field is volatile, so a thread reading it after the screen closes sees the latest
        // code.
        lastErrCode = resp.errCode;
        activity.finish();
    }
}
