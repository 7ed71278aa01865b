/*
 * Serves two account queries, "getCookie" and "getAccount", to a channel caller. callAsync passes
 * the method name and parameters to dispatchCall, which routes to fetchCookie or fetchAccount.
 * Both methods look up the stored account through AccountHelper with the SDK context and return
 * null when there is none. The message bus set in setChannel and the subscriptions map are the
 * shared state, and unsubscribeAll tears down every map entry.
 */
package app.account;

import android.content.Context;
import android.util.ArrayMap;

import bolts.Task;

import app.account.store.AccountRow;
import app.account.sync.AccountHelper;
import app.analytics4.RequestSigner;
import app.identity.SdkFacade;

import app.channel.MessageBus;
import app.channel.Topic;
import IiJIJjLJ.lJLlIllJj_2;
import app.bridge.ChannelApi;
import app.plugin.ActivityPlugin;
import app.report.LoginReporter;
import app.lang.Preconditions;

import java.util.Map;

public final class AccountPlugin implements ActivityPlugin {
    /**
     * Pairs each registered topic with its subscriber so unsubscribeAll can undo both sides.
     */
    public final ArrayMap<Topic, Topic.Subscriber> subscriptions = new ArrayMap<>();

    public MessageBus channel;


    /**
     * A method name other than the two matched ones yields null instead of an error, so an unknown
     * call completes with a null result.
     */
    public static final Object dispatchCall(String method, AccountPlugin plugin, Map params) {
        return Preconditions.isEqual(method, "getCookie") ? plugin.fetchCookie(params)
                : (Preconditions.isEqual(method, "getAccount") ? plugin.fetchAccount() :
                        null);
    }

    @Override
    public void onAttach(lJLlIllJj_2 binding) {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onEvent(lJLlIllJj_2 binding) {
    }

    @Override
    public void setChannel(ChannelApi.BindingContext binding) {
       channel = binding.getMessageBus();
    }

    /**
     * 取消所有订阅
     */
    @Override
    public void unsubscribeAll(ChannelApi.BindingContext binding) {
        // Each subscriber is unsubscribed before its topic is unregistered. The map is cleared
        // only after the loop, so no entries are removed while entrySet is being iterated.
        for (Map.Entry<Topic, Topic.Subscriber> entry : subscriptions.entrySet()) {
            entry.getValue().unsubscribe(null);
            entry.getKey().unregister(null);
        }
        subscriptions.clear();
    }

    public final Map<String, Object> fetchAccount() {
        Context context = SdkFacade.getContext();
        AccountRow account = AccountHelper.queryAccount(context);
        if (account == null) {
            return null;
        }
        return LoginReporter.accountInfo(account, null, 1, null);
    }

    public final String fetchCookie(Map<String, ? extends Object> params) {
        // The parameters are encoded outside the try block, so a failure here propagates to the
        // caller, while an exception from the lookup or signing returns null.
        String encSaltCb = LoginReporter.encodeParams(params);
        try {
            Context context = SdkFacade.getContext();
            AccountRow account = AccountHelper.queryAccount(context);
            if (account == null) {
                return null;
            } else {
                return RequestSigner.buildSignedParam(context, account, encSaltCb);
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Task<?> callAsync(String method, Map<String, ? extends Object> params) {
        // Dispatch runs on the bolts UI-thread executor, so fetchAccount and fetchCookie execute
        // on the main thread.
        return Task.call(() -> dispatchCall(method, this, params), Task.UI_THREAD_EXECUTOR);
    }
}
