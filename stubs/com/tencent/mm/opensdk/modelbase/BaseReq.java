// Stand-in for the WeChat OpenSDK's BaseReq (AAR-only).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;
}
