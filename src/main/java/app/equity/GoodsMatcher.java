/*
 * Classifies a goods id against the locally stored VIP goods list and builds an EquityItem with a
 * numeric type, a pay goods id and a label. matchGoods scans entries with the same id and sets
 * flags for recurring subscription, trial and a bound pay mode. It then picks the type by
 * priority: bound with trial 4, bound with a non-empty bind id 3, bound pay mode without an id 2,
 * recurring 5, otherwise 1. describeGoodsType maps that type to one of three StoragePaths
 * directories.
 */
package app.equity;

import app.equity2.EquityItem;

import com.brilaria.lazyprofit.bean.GoodsExtra;
import com.brilaria.lazyprofit.bean.VipGoods;

import app.store.LocalDataStore;

import app.storage.StoragePaths;

import app.event2.LogHelper;

import codec.StringCodec;

import intrinsics.Preconditions;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 根据本地商品配置确定商品的支付类型
 *
 * @see EquityItem
 */
public final class GoodsMatcher {

    /**
     * 日志标签
     */
    public static final String logTag = StringCodec.transform(
            new byte[]{},new byte[]{});

    /**
     * 伴生对象
     */
    public static final Companion Companion = new Companion(null);

    /**
     * @param goodsId 商品id
     * @return 对应商品生成的商品实体
     */
    public final EquityItem matchGoods(String goodsId) {
        Preconditions.checkNotNullParameter(goodsId, StringCodec.transform(new byte[]{},
                new byte[]{}));

        // 记录结果
        String payGoodsId = null;
        boolean isRecurringPayment = false;
        // This initial 2 is replaced in every branch of the final if-chain.
        int equityType = 2;
        boolean foundBindGoodsId = false;
        boolean foundFreeTrial = false;

        // 查询本地商品列表，判断商品是否存在，并且是否设置了绑定商品
        Iterable<VipGoods> vipGoods = LocalDataStore.instance.getVipGoods();

        if (vipGoods != null) {
            for (VipGoods g : vipGoods) {
                if (!Preconditions.isEqual(g.getGoodsId(), goodsId)) {
                    continue;
                }
                //顺序不能变 判断是否是绑定订阅
                if (g.getEquityDurationType() == 3) {
                    // The recurring check comes before the trial and pay-mode checks and breaks
                    // out, so a duration-type-3 entry sets neither of those flags and ends as type
                    // 5.
                    isRecurringPayment = true;
                    break;
                }
                //判断是否是试用
                if (g.getTrialPayType() == 2) {
                    // There is no break here, so the scan goes on, and a later entry with the same
                    // id can still set the bind flag.
                    foundFreeTrial = true;
                }
                // 判断支付方式
                final GoodsExtra goodsExtra = g.getExtra();
                if (Preconditions.isEqual(goodsExtra != null ? goodsExtra.getPayMode() : null,
                        StringCodec.transform(new byte[]{}, new byte[]{}))) {
                    foundBindGoodsId = true;
                    payGoodsId = g.getExtra().getBindGoodsId();
                    break;
                }
            }
        }
        // A null or empty bind id keeps this false. The case then drops to type 2, with the
        // requested id reused as the pay id.
        boolean containsBindGoodsId = foundBindGoodsId && (payGoodsId != null)
                && payGoodsId.length() > 0;// 包含第二个商品id
        boolean hasTrial = containsBindGoodsId && foundFreeTrial;// 绑定商品的试用支付
        LogHelper.logDetail(StringCodec.transform(new byte[]{},
                new byte[]{}), logTag);
        String label;
        // Example: a bound-pay entry with bind id "B" and trial pay type 2 gives type 4 with pay
        // id "B". The same entry without a trial gives type 3. A trial on an unbound,
        // non-recurring entry has no effect and gives type 1.
        if (hasTrial) {
            label = StringCodec.transform(new byte[]{}, new byte[]{});
            equityType = 4;
        } else if (containsBindGoodsId) {
            label = StringCodec.transform(new byte[]{}, new byte[]{});
            equityType = 3;
        } else if (foundBindGoodsId) {
            label = StringCodec.transform(new byte[]{}, new byte[]{});
            equityType = 2;
            payGoodsId = goodsId;
        } else if (isRecurringPayment) {
            // 绑定订阅
            label = StringCodec.transform(
                    new byte[]{-79, -25, -9, 90, 44, -70, 46, -68, -12, -93, -30, 5}, new byte[]{});
            equityType = 5;
        } else {// 不需要绑定
            label = StringCodec.transform(
                    new byte[]{37, -124, -29, 118, 47, -79, -81, -21, 96, -11, -7, 38}, new byte[]{});
            equityType = 1;
        }
        return new EquityItem(goodsId, payGoodsId, equityType, label);
    }

    /**
     * 按商品类型返回对应的取值
     */
    public final String describeGoodsType(EquityItem item) {
        Preconditions.checkNotNullParameter(item, StringCodec.transform(new byte[]{},
                new byte[]{}));

        String cacheDir;
        // Types 2 and 3 share the files directory and type 4 uses the logs directory. Every other
        // value, including 1 and 5, falls to the data directory.
        switch (item.getType()) {
            case 2:
            case 3:
                cacheDir = StoragePaths.instance.getFilesDir();
                break;
            case 4:
                cacheDir = StoragePaths.instance.getLogsDir();
                break;
            default:
                cacheDir = StoragePaths.instance.getDataDir();
                break;
        }
        return cacheDir;
    }

    /**
     * 伴生对象
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
