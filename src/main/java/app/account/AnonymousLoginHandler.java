/*
 * Bridges an anonymous login flow to a Flutter event stream. When the Dart side listens, it builds
 * a LoginListener that turns each login callback into a map tagged with loginResultProtocolCode
 * 100 to 104 and sends it to the sink through LoginReporter. It then asks MessageSenderHolder's
 * factory for a sender and attaches the listener to it.
 */
package app.account;

import app.account.store.AccountRow;
import app.auth.AuthException;
import app.identity.AppContext;
import app.login.LoginListener;
import app.login.MessageSenderHolder;
import app.report.LoginReporter;

import android.util.ArrayMap;

import io.flutter.plugin.common.EventChannel;

import java.util.Map;

public final class AnonymousLoginHandler implements EventChannel.StreamHandler {

  /**
   * Holds the listener from the latest onListen, and each listen replaces it, so only the newest
   * subscription's callbacks are referenced here.
   */
  public LoginListener loginListener;

  @Override
  public void onListen(Object args, EventChannel.EventSink result) throws AuthException {
    loginListener = new LoginListener() {
      @Override
      public void onPrePrepare(int loginType) {
        Map<String, Integer> params = new ArrayMap<>();
        params.put("loginResultProtocolCode", 100);
        params.put("loginType", loginType);
        LoginReporter.report(result, params);
      }

      @Override
      public void onPrepareFinish() {
        Map<String, Integer> params = new ArrayMap<>();
        params.put("loginResultProtocolCode", 101);
        LoginReporter.report(result, params);
      }

      @Override
      public void onPreLogin(int loginType) {
        Map<String, Integer> params = new ArrayMap<>();
        params.put("loginResultProtocolCode", 102);
        params.put("loginType", loginType);
        LoginReporter.report(result, params);
      }

      @Override
      public void onLoginSuccess(AccountRow account) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("loginResultProtocolCode", 103);
        // Success carries the account as converted by LoginReporter.accountInfo. Neither this nor
        // the failure callback calls endOfStream, so this handler itself never closes the sink.
        params.put("loginAccount", LoginReporter.accountInfo(account, null, 1, null));
        LoginReporter.report(result, params);
      }

      @Override
      public void onLoginFailed(int errCode, String errMsg) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("loginResultProtocolCode", 104);
        params.put("errCode", errCode);
        params.put("errMsg", errMsg);
        LoginReporter.report(result, params);
      }
    };

    // When the factory returns null for this context and the value 11, no listener is attached and
    // no events reach the sink.
    MessageSenderHolder messageSender = MessageSenderHolder.MessageSenderFactory.create(AppContext.getContext(), 11);
    if (messageSender != null) {
      messageSender.setListener(loginListener);
    }
  }

  @Override
  public void onCancel(Object args) {
    if (loginListener != null) {
      // This only clears the field; nothing here detaches the listener from the sender it was
      // given to.
      loginListener = null;
    }
  }
}
