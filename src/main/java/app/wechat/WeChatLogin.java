/*
 * Drives a WeChat authorization login for one Activity. startLogin stores the listener and sets
 * request type 1024, then sendAuthRequest registers a broadcast receiver once, creates the IWXAPI
 * from WeChatRegistry.appId and sends a SendAuth request. When the result broadcast arrives with a
 * non-empty code, the receiver routes it by requestType to fetchAccessToken or fetchUserInfo; an
 * empty code reports failure -100 to the listener and callback. WeChatRegistry.register has to run
 * first so appId is set, and unregister removes the receiver.
 */
package app.wechat;

import app.login.AuthResult;

import app.account.store.CacheCleaner;

import app.codec.Codec;

import app.auth.AuthException;

import app.callback.LoginCallback;

import app.login.LoginListener;

import app.login.MessageSenderHolder;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatLogin {
   public IWXAPI api;
   public Activity activity;
   public LoginListener listener;
   public LoginCallback<AuthResult> callback;
   public MessageSenderHolder authHandler;
   public long lastCheckTime = 0L;
   /**
    * Guards sendAuthRequest so the receiver is registered at most once per instance.
    */
   public boolean receiverRegistered = false;
   /**
    * Set to 1024 by startLogin; the receiver treats 1025 as a user-info request and ignores any
    * other value.
    */
   public int requestType;
   /**
    * Handles the result broadcast; a null intent or one with a different action is ignored.
    */
   public BroadcastReceiver resultReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
         if (intent != null) {
            if (intent.getAction().equals(Codec.transform(new byte[]{}, new byte[]{}))) {
               String code = intent.getStringExtra(Codec.transform(new byte[]{}, new byte[]{}));
               // A null or empty code counts as a failure, reported with code -100.
               if (!TextUtils.isEmpty(code)) {
                  long lastTime = WeChatLogin.this.lastCheckTime;
                  System.currentTimeMillis();
                  // Dispatch the returned value by the pending request type
                  if (WeChatLogin.this.requestType == 1024) {
                     WeChatLogin.this.fetchAccessToken(code);
                  } else if (WeChatLogin.this.requestType == 1025) {
                     WeChatLogin.this.fetchUserInfo(code);
                  }

               } else {
                  // Each of listener and callback is notified only if it is set.
                  if (WeChatLogin.this.listener != null) {
                     WeChatLogin.this.listener.onLoginFailed(-100, Codec.transform(new byte[]{}, new byte[]{}));
                  }

                  if (WeChatLogin.this.callback != null) {
                     WeChatLogin.this.callback.onFailure(-100, Codec.transform(new byte[]{}, new byte[]{}));
                  }

               }
            }
         }
      }
   };

   public WeChatLogin(Activity activity) {
      this.activity = activity;
   }

   /**
    * Request type 1024 makes the returned code go to fetchAccessToken.
    */
   public void startLogin(LoginListener listener) {
      this.listener = listener;
      this.requestType = 1024;
      this.sendAuthRequest();
   }

   public final void fetchAccessToken(String code) {
      try {
         // Creates a sender of type 9 for the activity and sends the code in a bundle to the
         // listener; an AuthException is only printed, not reported to listener or callback.
         this.authHandler = MessageSenderHolder.MessageSenderFactory.create(this.activity, 9);
         Bundle bundle = new Bundle();
         bundle.putString(Codec.transform(new byte[]{}, new byte[]{}), code);
         this.authHandler.send(bundle, this.listener);
      } catch (AuthException e) {
         e.printStackTrace();
      }

   }

   /**
    * Hands the code and the callback to a new CacheCleaner request of type 9, with all other
    * arguments null.
    */
   public final void fetchUserInfo(String code) {
      (new CacheCleaner(this.activity)).request(9, null, code, null, null, null, null, this.callback);
   }

   public final void sendAuthRequest() {
      if (!this.receiverRegistered) {
         IntentFilter filter = new IntentFilter(Codec.transform(new byte[]{}, new byte[]{}));
         // From Android 13 a runtime receiver must declare whether it is exported;
         // RECEIVER_NOT_EXPORTED limits it to this app's broadcasts.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.activity.registerReceiver(this.resultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
         } else {
            this.activity.registerReceiver(this.resultReceiver, filter);
         }
         this.receiverRegistered = true;
      }

      // The IWXAPI is created lazily once and reused, so WeChatRegistry.appId must be set before
      // the first call.
      if (this.api == null) {
         this.api = WXAPIFactory.createWXAPI(this.activity, WeChatRegistry.appId, false);
      }

      SendAuth.Req req = new SendAuth.Req();
      req.scope = Codec.transform(new byte[]{}, new byte[]{});
      req.state = Codec.transform(new byte[]{}, new byte[]{});
      // The result arrives later through resultReceiver, not as a return value of this call.
      this.api.sendReq(req);
   }

   public void unregister() {
      // Any exception from unregisterReceiver is swallowed.
      if (this.receiverRegistered) {
         try {
            this.activity.unregisterReceiver(this.resultReceiver);
         } catch (Exception e) {
         }
      }

   }
}
