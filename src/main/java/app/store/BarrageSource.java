/*
 * Contract for the local store of VIP goods and their groups, barrages and comments, and the
 * session key. Loaders return stored lists, and setters replace what is stored.
 */
package app.store;

import com.brilaria.lazyprofit.bean.BarrageAndComment;
import com.brilaria.lazyprofit.bean.VipGoods;
import com.brilaria.lazyprofit.bean.VipGoodsGroup;

import java.util.List;

import org.json.JSONArray;

/**
 * 商品、弹幕和评论的本地数据
 */
public interface BarrageSource {

    /**
     * Whether an entry under this key is already stored locally.
     */
    boolean isCached(String key);

    List<BarrageAndComment> loadBarrages();

    List<BarrageAndComment> loadComments();

    JSONArray getBarrageJson();

    String getSessionKey();

    void setSessionKey(String key);

    void setVipGoodsGroups(List<VipGoodsGroup> groups);

    void setVipGoods(List<VipGoods> goods);

    void setBarrageJson(JSONArray json);
}
