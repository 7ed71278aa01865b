/*
 * Takes the intent WeChat opens this activity with, lets the SDK parse it into a request or a
 * response, and relays only an authorization response's code as a broadcast limited to this app's
 * own package.
 */
package com.lxxjandroid.cameraaccts.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.codec.Codec;
import app.wechat.WeChatRegistry;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录结果回调页 (微信按 包名.wxapi.WXEntryActivity 查找): passes the auth code on to
 * {@link app.wechat.WeChatLogin}'s receiver, under the action and key it listens for.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WXAPIFactory.createWXAPI(this, WeChatRegistry.appId, false).handleIntent(getIntent(), this);
        // Finishes right after handing the intent over, so the activity itself shows nothing.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // The action and the extra key both come from Codec.transform. Other SendAuth fields,
            // such as the error code, are not forwarded.
            Intent intent = new Intent(Codec.transform(new byte[]{}, new byte[]{}));
            intent.putExtra(Codec.transform(new byte[]{}, new byte[]{}), ((SendAuth.Resp) resp).code);
            // Setting the package means only receivers inside this app get the broadcast.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
    }
}
