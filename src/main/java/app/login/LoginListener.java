package app.login;

import app.account.store.AccountRow;

/**
 * Steps of a login: before and after preparing (e.g. sending the SMS code), before the login itself,
 * then its account or its error.
 */
public interface LoginListener {
    void onPrePrepare(int loginType);

    void onPrepareFinish();

    void onPreLogin(int loginType);

    void onLoginSuccess(AccountRow account);

    void onLoginFailed(int errCode, String errMsg);
}
