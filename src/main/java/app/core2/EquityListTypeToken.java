/*
 * Gson type token used to parse a stored JSON array into a list of Equity.
 */
package app.core2;

import com.google.gson.reflect.TypeToken;
import com.brilaria.lazyprofit.bean.Equity;

import java.util.List;

public final class EquityListTypeToken extends TypeToken<List<? extends Equity>> {
}
