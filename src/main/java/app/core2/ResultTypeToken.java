/*
 * Gson type token restoreFromCache uses to parse stored JSON into an EquityState.
 */
package app.core2;

import com.google.gson.reflect.TypeToken;

import app.equity2.EquityState;

public final class ResultTypeToken extends TypeToken<EquityState> {
}
