/*
 * Base payment handler taking JSON parameters; its pay throws UnsupportedOperationException unless
 * a subclass overrides it.
 */
package com.chaos.plugin.iap.api;

import app.codec.Codec;

import androidx.annotation.Keep;

import org.json.JSONObject;

@Keep
public abstract class WechatApi implements IAPCommonApi {

	public void pay(JSONObject params, IAPCallback callback) {
		throw new UnsupportedOperationException(Codec.transform(new byte[]{}, new byte[]{
				
		}));
	}



}
