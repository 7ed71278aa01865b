/*
 * Base for a payment handler whose pay throws UnsupportedOperationException unless a subclass
 * overrides it.
 */
package com.chaos.plugin.iap.api;

import app.codec.Codec;

import androidx.annotation.Keep;

@Keep
public abstract class AlipayApi implements IAPCommonApi {
  public void pay(String orderInfo, IAPCallback callback) {
    throw new UnsupportedOperationException(Codec.transform(new byte[]{},new byte[]{}));
  }


}
