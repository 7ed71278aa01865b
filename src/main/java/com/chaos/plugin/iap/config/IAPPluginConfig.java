/*
 * Process-wide holder for three payment handler implementations, created lazily with
 * double-checked locking on the class; each handler stays null until its setter runs, so getters
 * may return null.
 */
package com.chaos.plugin.iap.config;

import androidx.annotation.Keep;

import com.chaos.plugin.iap.api.AlipayApi;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.WechatApi;

@Keep
public class IAPPluginConfig {
	/**
	 * volatile keeps other threads from seeing a partly built instance after the unlocked first
	 * check.
	 */
	private volatile static IAPPluginConfig instance;

	public static IAPPluginConfig getInstance() {
		if (instance == null) {
			synchronized (IAPPluginConfig.class) {
				if (instance == null) {
					instance = new IAPPluginConfig();
				}
			}
		}
		return instance;
	}

	private AlipayApi alipayApi;
	private GoodsApi goodsApi;

	private WechatApi wechatApi;

	private IAPPluginConfig() {
		super();
	}


	public AlipayApi getAlipayApi() {
		return alipayApi;
	}

	public GoodsApi getGoodsApi() {
		return goodsApi;
	}

	public WechatApi getWechatApi() {
		return wechatApi;
	}

	public void setAlipayApi(AlipayApi alipayApi) {
		// Writes through getInstance(), which is this same object because only getInstance reaches
		// the private constructor.
		IAPPluginConfig.getInstance().alipayApi = alipayApi;
	}

	public void setGoodsApi(GoodsApi goodsApi) {
		IAPPluginConfig.getInstance().goodsApi = goodsApi;
	}

	public void setWechatApi(WechatApi wechatApi) {
		IAPPluginConfig.getInstance().wechatApi = wechatApi;
	}
}
