/*
 * Carries the generic type List of VipGoodsGroup, so Gson can parse a JSON array into that list.
 */
package app.download;

import com.brilaria.lazyprofit.bean.VipGoodsGroup;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class VipGoodsGroupListToken extends TypeToken<List<? extends VipGoodsGroup>> {
}
