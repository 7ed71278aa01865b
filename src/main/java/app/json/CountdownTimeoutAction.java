/*
 * Final action of the countdown. It reads the shared counter to decide whether to grant the goods
 * and send false to the callback, and on both paths it then cancels the manager's countdown job.
 * The counter is the one CountdownSuspendLambda writes on each tick, so it holds the remaining
 * count from whichever tick wrote it last.
 */
package app.json;

import app.codec.Codec;
import app.core2.AdInitializer;
import app.event2.LogHelper;

import com.brilaria.lazyprofit.bean.VipGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Job;

public final class CountdownTimeoutAction extends Lambda implements functions.Accessible {
    public final Function1<Boolean, Unit> $callback;
    public final VipGoods $goods;
    public final Ref.IntRef $options;
    public final long $timeoutSeconds;
    public final LazyProfitManager this$0;

    public CountdownTimeoutAction(Ref.IntRef intRef, long timeoutSeconds, VipGoods vipGoods, Function1<? super Boolean, Unit> callback, LazyProfitManager lazyProfitManager) {
        super(0);
        this.$options = intRef;
        this.$timeoutSeconds = timeoutSeconds;
        this.$goods = vipGoods;
        this.$callback = (Function1<Boolean, Unit>) callback;
        this.this$0 = lazyProfitManager;
    }

    public final void onTimeout() {
        // The counter is a remaining count, not a count of ticks done. With a 10 second timeout it
        // is 10 only if tick 1 wrote it last, and it is 0 if no tick ever wrote it, which takes
        // the else branch.
        if (this.$options.element >= ((int) this.$timeoutSeconds)) {
            LogHelper.logNoticeDefault(Codec.transform(new byte[]{}, new byte[]{}) + this.$options.element + Codec.transform(new byte[]{}, new byte[]{}) + this.$timeoutSeconds + Codec.transform(new byte[]{}, new byte[]{}), null, 2, null);
            StringBuilder sb = new StringBuilder();
            sb.append(Codec.transform(new byte[]{}, new byte[]{}));
            VipGoods vipGoods = this.$goods;
            // Goods may be null; the log then shows null, and grantGoods still receives null.
            sb.append(vipGoods != null ? JsonUtilsKt.toJson2(vipGoods) : null);
            LogHelper.logNotice(sb.toString(), Codec.transform(new byte[]{}, new byte[]{}));
            AdInitializer.INSTANCE.grantGoods(this.$goods);
            // The callback receives false here, while CancelJobSuspendLambda sends true after a
            // passing start check.
            this.$callback.invoke(Boolean.FALSE);
        } else {
            LogHelper.logDetail(Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}));
        }
        // The job is cancelled on both branches; a missing job is simply skipped.
        Job job = LazyProfitManager.getCountdownJob(this.this$0);
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
    }

    @Override
    public Object invoke() {
        onTimeout();
        return Unit.INSTANCE;
    }
}
