/*
 * Lets callers ask whether in-app purchase is supported and installed, and take results through a
 * callback.
 */
package com.chaos.plugin.iap.api;

import androidx.annotation.Keep;

import com.chaos.plugin.iap.model.IAPResult;

@Keep
public interface IAPCommonApi {

  boolean isSupport();

  boolean isInstalled();

  @Keep
  interface IAPCallback {
    void onResult(IAPResult result);
  }
}
