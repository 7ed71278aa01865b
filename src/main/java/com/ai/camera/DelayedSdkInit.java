/*
 * Coroutine body, written as a state machine over label, that initializes LoginManager, waits two
 * seconds and then resets the ad SDK prefs. invoke builds a fresh instance through create and
 * starts it with Unit. If delay suspends, the coroutine machinery later calls invokeSuspend again
 * with label 1, which goes straight to the reset.
 */
package com.ai.camera;

import app.codec.Codec;

import core.ExceptionUtil;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.login.LoginManager;

import app.coroutine.CoroutineIntrinsics;

import app.core2.AdSdk;

import coroutines.DelayHelper;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DelayedSdkInit extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * 0 before the first run and 1 once the delay has been requested. Any other value is rejected.
     */
    public int label;

    public DelayedSdkInit(Continuation<? super DelayedSdkInit> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineIntrinsics.getCoroutineSuspended();
        // state 1 resumes here after the delay
        switch (this.label) {
            case 0:
                // Rethrows if the coroutine was started with a failure result.
                ExceptionUtil.throwOnFailure(result);
                LoginManager.INSTANCE.initialize();
                // label is set to 1 before delay, so a resumed call lands in case 1. If delay
                // returns without suspending, control falls through to the reset at once.
                this.label = 1;
                if (DelayHelper.delay(2000L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed delay, for example a cancellation, is rethrown here and the prefs are
                // not reset.
                ExceptionUtil.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(Codec.transform(new byte[]{}, new byte[]{}));
        }

        AdSdk.builder.getAdSdk().getPrefs().reset();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DelayedSdkInit((Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((DelayedSdkInit) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
