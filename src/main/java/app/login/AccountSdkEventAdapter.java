/*
 * Adds nothing to EventAdapter; initSdk gives an instance to SdkCore.
 */
package app.login;

import app.account.EventAdapter;

public final class AccountSdkEventAdapter extends EventAdapter {
}
