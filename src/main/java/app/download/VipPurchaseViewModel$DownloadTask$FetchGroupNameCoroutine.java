/*
 * A suspend-lambda-shaped class that asks the view model's pay controller to create a request and
 * returns the result. The constructor captures the equity item, request type, flag and source.
 * create copies them into a fresh instance, invoke creates one and runs invokeSuspend on it, and
 * invokeSuspend makes the call in a single step with no suspension point.
 */
package app.download;

import IJIjljji1.Il_2;
import Ii1Iil.Ilj_2;
import app.equity2.EquityItem;
import codec.StringCodec;
import iLjl.ilIJ_2;
import ilij.LLljLIJJ_2;
import ljL1iIi1.LIjiLj_2;

/**
 * 后台创建订单请求：商品类型、续费标记与来源交给视图模型的数据源，返回服务端应答
 */
public final class VipPurchaseViewModel$DownloadTask$FetchGroupNameCoroutine extends LIjiLj_2 implements Ilj_2<ilIJ_2, ii1Il.Lll111J_2<? super String>, Object> {
   public int label;
   public final VipPurchaseViewModel val$viewModel;
   public final EquityItem val$equityItem;
   public final LLljLIJJ_2 val$requestType;
   public final int val$flag;
   public final int val$source;

   public VipPurchaseViewModel$DownloadTask$FetchGroupNameCoroutine(VipPurchaseViewModel viewModel, EquityItem equityItem,
         LLljLIJJ_2 requestType, int flag, int source, ii1Il.Lll111J_2<? super VipPurchaseViewModel$DownloadTask$FetchGroupNameCoroutine> continuation) {
      super(2, (ii1Il.Lll111J_2) continuation);
      this.val$viewModel = viewModel;
      this.val$equityItem = equityItem;
      this.val$requestType = requestType;
      this.val$flag = flag;
      this.val$source = source;
   }

   @Override
   public final ii1Il.Lll111J_2<Il_2> create(Object value, ii1Il.Lll111J_2<?> continuation) {
      return (ii1Il.Lll111J_2<Il_2>) (ii1Il.Lll111J_2) new VipPurchaseViewModel$DownloadTask$FetchGroupNameCoroutine(this.val$viewModel, this.val$equityItem, this.val$requestType, this.val$flag, this.val$source, (ii1Il.Lll111J_2) continuation);
   }

   @Override
   public final Object invoke(ilIJ_2 scope, ii1Il.Lll111J_2<? super String> continuation) {
      return ((VipPurchaseViewModel$DownloadTask$FetchGroupNameCoroutine) (Object) this.create(scope, continuation)).invokeSuspend(Il_2.JJJL);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // label is never changed in this class, so a value other than 0 is rejected before any
      // request is made.
      if (this.label != 0) {
         throw new IllegalStateException(StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      IJIjljji1.LIjiLj_2.j11ijIJi(result);
      // The request type's IiLIi field is passed as its decimal text and flag is boxed to Integer,
      // while source goes as a plain int.
      return VipPurchaseViewModel.getPayController(this.val$viewModel).createRequest(this.val$equityItem,
            String.valueOf(this.val$requestType.IiLIi), Integer.valueOf(this.val$flag), this.val$source);
   }
}
