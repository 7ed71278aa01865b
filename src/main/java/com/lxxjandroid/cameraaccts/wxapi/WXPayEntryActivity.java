package com.lxxjandroid.cameraaccts.wxapi;

import com.brilaria.lazyprofit.activity.wx.BaseWXPayEntryActivity;

/**
 * 微信支付结果回调页 (微信按 包名.wxapi.WXPayEntryActivity 查找)
 */
public class WXPayEntryActivity extends BaseWXPayEntryActivity {
}
