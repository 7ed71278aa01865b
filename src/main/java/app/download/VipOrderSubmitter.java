package app.download;

import app.codec.StringCodec;
import app.event2.LogHelper;
import app.order.OrderApi;
import app.storage.StoragePaths;
import com.brilaria.lazyprofit.bean.VipOrder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * VIP订单提交器
 * <p>
 * 继承自 VipOrderPager，实现了 VipOrderSubmitter 接口，
 * 提供了VIP订单提交功能
 * </p>
 */
public class VipOrderSubmitter extends VipOrderPager implements app.order.callback.VipOrderSubmitter {

    /**
     * 构造函数
     * <p>
     * 初始化 VIP 订单提交器，设置数据源为 OrderApi 实例，
     * 使用StoragePaths提供的目录路径
     * </p>
     */
    public VipOrderSubmitter() {
        // 设置数据源为OrderApi实例，使用StoragePaths提供的目录路径
        setDataSource(new OrderApi(
                StoragePaths.instance.getAssetsDir(),
                StoragePaths.instance.getExternalDir()
        ));
    }
    
    /**
     * 提交VIP订单
     * <p>
     * 对传入的订单参数进行非空验证，记录日志，
     * 然后启动协程，在IO线程中提交订单，
     * 并通过回调返回提交结果
     * </p>
     *
     * @param vipOrder VIP订单对象，必须非空
     * @param appKey 应用程序密钥，必须非空
     * @param gradeId 用户等级ID，必须非空
     * @param token 认证令牌，必须非空
     * @param model 订单模式
     * @param flow 交易流程信息，必须非空
     * @param callback 订单提交回调函数，接收提交结果和错误信息，必须非空
     */
    @Override
    public void submitOrder(com.brilaria.lazyprofit.bean.VipOrder vipOrder, String appKey, String gradeId, String token, int model, String flow, Function2<? super Boolean, ? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(vipOrder, StringCodec.transform(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(appKey, StringCodec.transform(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(gradeId, StringCodec.transform(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(token, StringCodec.transform(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(flow, StringCodec.transform(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(callback, StringCodec.transform(new byte[]{}, new byte[]{}));
        LogHelper.logDetail(StringCodec.transform(new byte[]{}, new byte[]{}) + vipOrder.getOrderId() + "", StringCodec.transform(new byte[]{}, new byte[]{}));
        launch(new SubmitCallbackCoroutine(callback, this, vipOrder, appKey, gradeId, token, model, flow, null));
    }
}
