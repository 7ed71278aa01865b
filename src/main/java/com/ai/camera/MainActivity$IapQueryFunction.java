/*
 * Wraps MainActivity's product-query entry point as a four-argument function object for the
 * tracker. Each invoke casts its arguments and forwards them to MainActivity.invokeQuery on the
 * bound activity, then returns Unit.
 */
package com.ai.camera;

import codec.StringCodec;

import kotlin.Unit;

import functions.Accessible;
import Ii1Iil.II_2;

import android.app.Activity;

import com.chaos.plugin.iap.api.IAPCommonApi;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

public final class MainActivity$IapQueryFunction extends FunctionReference implements II_2 {
    public MainActivity$IapQueryFunction(Object obj) {
        // Arity 4 matches the four parameters that invoke casts, and obj becomes the bound
        // receiver read in invokeQueryHandler.
        super(4, obj, MainActivity.class, StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        invokeQueryHandler((Activity) p1, (JSONObject) p2, (IAPCommonApi.IAPCallback) p3, (Accessible) p4);
        return Unit.INSTANCE;
    }

    public final void invokeQueryHandler(Activity p1, JSONObject p2, IAPCommonApi.IAPCallback p3, Accessible<Unit> p4) {
        // receiver is the constructor's obj, so a non-MainActivity receiver makes this cast throw.
        MainActivity.invokeQuery((MainActivity) this.receiver, p1, p2, p3, p4);
    }
}
