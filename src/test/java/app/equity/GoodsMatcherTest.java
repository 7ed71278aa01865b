/*
 * Checks how the goods matcher picks a pay type and equity name for goods held in the local store.
 */
package app.equity;

import static org.junit.Assert.assertEquals;

import app.equity2.EquityItem;
import app.store.LocalDataStore;

import com.brilaria.lazyprofit.bean.GoodsExtra;
import com.brilaria.lazyprofit.bean.VipGoods;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsMatcherTest {

    /**
     * Only a non-null bind id creates the extra, and it goes in the extra's last field; an empty
     * id still creates one.
     */
    private static VipGoods goods(String id, int trialPayType, int durationType, String bindGoodsId) {
        GoodsExtra extra = bindGoodsId == null ? null : new GoodsExtra(null, null, null, null, null, null,
                null, null, null, null, null, null, "", bindGoodsId);
        return new VipGoods(1, "e", "n", id, "g", trialPayType, 0, 0, "6", "6", "6", 30, durationType,
                Collections.emptyList(), Collections.emptyList(), extra);
    }

    // Pay type: 5 subscription, 4 bound goods with trial, 3 bound goods, 2 bind mode without goods, 1 plain.
    @Test
    public void payTypeFollowsDurationTrialAndBoundGoods() {
        LocalDataStore.instance.setVipGoods(Arrays.asList(goods("sub", 0, 3, "x"), goods("trial", 2, 1, "t2"),
                goods("bound", 0, 1, "b2"), goods("self", 0, 1, ""), goods("plain", 0, 1, null)));
        GoodsMatcher matcher = new GoodsMatcher();
        // sub has duration type 3 and gets 5 even though it also has a bound id.
        assertEquals(5, matcher.matchGoods("sub").getType());
        assertEquals(4, matcher.matchGoods("trial").getType());
        EquityItem bound = matcher.matchGoods("bound");
        assertEquals(3, bound.getType());
        // Bound goods take the bound id as the equity name, while self, with an empty bind id,
        // keeps its own id.
        assertEquals("b2", bound.getEquityName());
        EquityItem self = matcher.matchGoods("self");
        assertEquals(2, self.getType());
        assertEquals("self", self.getEquityName());
        assertEquals(1, matcher.matchGoods("plain").getType());
        // An id missing from the store falls back to the plain type.
        assertEquals(1, matcher.matchGoods("unknown").getType());
    }
}
