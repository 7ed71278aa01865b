/*
 * Receives WeChat Open SDK payment callbacks in an Android activity and forwards each of its four
 * callbacks to a single NetworkConfig delegate, passing this activity both as the host and as the
 * event handler. onCreate and onNewIntent let the superclass run first and then hand over the
 * bundle or intent, while onReq and onResp reject null before delegating.
 */
package com.brilaria.lazyprofit.activity.wx;

import app.codec.Codec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import wxpay.NetworkConfig;

import runtime.Preconditions;

public class BaseWXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public final NetworkConfig payDelegate = new NetworkConfig();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        payDelegate.handleCreate(this,bundle,this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        payDelegate.handleNewIntent(this,intent,this);
    }

    @Override
    public void onReq(BaseReq req) {
        Preconditions.checkNotNull(req, Codec.transform(new byte[]{},new byte[]{}));
        payDelegate.handleReq(this,req,this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Preconditions.checkNotNull(baseResp,Codec.transform(new byte[]{},new byte[]{}));
        payDelegate.handleResp(this,baseResp,this);
    }
}
