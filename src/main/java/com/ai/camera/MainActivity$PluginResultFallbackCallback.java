/*
 * Used when no login page is needed, and behaves like MainActivity$PluginResultCallback. A
 * successful login replies true, and a login error replies false as a normal success value. Start
 * and finish events send nothing.
 */
package com.ai.camera;

import channel.MessageChannel;

import app.login.LoginCallback;

public final class MainActivity$PluginResultFallbackCallback implements LoginCallback {
    public final MessageChannel.Responder result;

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String userInfo) {
        result.success(Boolean.TRUE);
    }

    @Override
    public void onError(Integer code, String errorMessage) {
        result.success(Boolean.FALSE);
    }

    @Override
    public void onFinish() {
    }

    public MainActivity$PluginResultFallbackCallback(MessageChannel.Responder responder) {
        this.result = responder;
    }
}
