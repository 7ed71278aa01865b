/*
 * Runs one order request as a resumable step machine. On first entry (label 0) it checks the
 * network, derives a request type and flag from val$type and the equity item, and calls
 * val$onStart. It then hands a FetchGroupNameCoroutine to ji1111i_2.LlJJ, saving its locals in
 * fields so that a later call with label 1 can resume. A non-empty order string leads to
 * launchPaymentDialog or startPurchaseWithType on the view model. An empty or null result, or any
 * exception, is reported as failure through val$onResult and usually val$onComplete. Elapsed
 * request time is reported through TrackingEventsKt on success and on both error paths.
 */
package app.download;

import IJIjljji1.Il_2;

import Ii1Iil.I1_2;
import Ii1Iil.II_2;
import Ii1Iil.Ilj_2;
import Ii1Iil.LlJjlJ_2;

import android.content.Context;

import codec.StringCodec;
import app.core2.StringIds;
import app.equity2.EquityItem;
import app.event2.LogHelper;
import app.http.ApiException;

import app.coroutine.LJj1i1_2;

import iLjl.IIjlL_2;
import iLjl.LjL1lL_2;
import iLjl.ilIJ_2;
import iLjl.ji1111i_2;

import ilij.LLljLIJJ_2;

import app.json.DeviceInfo;
import app.json.TrackingEventsKt;

import ljL1iIi1.LIjiLj_2;

import app.identity.SdkFacade;

public final class VipPurchaseViewModel$DownloadTask extends LIjiLj_2 implements Ilj_2<ilIJ_2, ii1Il.Lll111J_2<? super Il_2>, Object> {
   /**
    * These three fields carry locals across the suspension point: they are written just before
    * label becomes 1 and read back when invokeSuspend re-enters with label 1.
    */
   public Object savedRequestInfo;
   public Object savedDefaultMessage;
   public long savedStartTime;
   /**
    * 0 on first entry and 1 once the fetch has been started; any other value makes invokeSuspend
    * throw IllegalStateException.
    */
   public int label;
   /**
    * Captured arguments, copied unchanged into each new instance by create; onResult is called
    * without a null check, while onStart, onComplete and onAccountError are checked before each
    * use.
    */
   public final II_2<String, String, String, Boolean, Il_2> val$onResult;
   public final String val$productId;
   public final int val$type;
   public final EquityItem val$equityItem;
   public final I1_2<String, Il_2> val$onStart;
   public final LlJjlJ_2<String, Boolean, String, Il_2> val$onComplete;
   public final Ii1Iil.JJJL_2<Il_2> val$onAccountError;
   public final VipPurchaseViewModel val$viewModel;
   public final Context val$context;
   public final I1_2<String, Il_2> val$onPurchaseResult;
   public final String val$extra;
   public final int val$source;

   /**
    * Stores each captured value and passes 2 and the continuation to the superclass; the casts
    * only narrow the wildcard generic types of the callbacks.
    */
   public VipPurchaseViewModel$DownloadTask(II_2<? super String, ? super String, ? super String, ? super Boolean, Il_2> onResult,
         String productId, int type, EquityItem equityItem, I1_2<? super String, Il_2> onStart,
         LlJjlJ_2<? super String, ? super Boolean, ? super String, Il_2> onComplete, Ii1Iil.JJJL_2<Il_2> onAccountError,
         VipPurchaseViewModel viewModel, Context context, I1_2<? super String, Il_2> onPurchaseResult, String extra, int source,
         ii1Il.Lll111J_2<? super VipPurchaseViewModel$DownloadTask> continuation) {
      super(2, (ii1Il.Lll111J_2) continuation);
      this.val$onResult = (II_2<String, String, String, Boolean, Il_2>) onResult;
      this.val$productId = productId;
      this.val$type = type;
      this.val$equityItem = equityItem;
      this.val$onStart = (I1_2<String, Il_2>) onStart;
      this.val$onComplete = (LlJjlJ_2<String, Boolean, String, Il_2>) onComplete;
      this.val$onAccountError = onAccountError;
      this.val$viewModel = viewModel;
      this.val$context = context;
      this.val$onPurchaseResult = (I1_2<String, Il_2>) onPurchaseResult;
      this.val$extra = extra;
      this.val$source = source;
   }

   /**
    * Builds a fresh task from the same captured values and the given continuation, so every run
    * starts with label 0 and empty saved fields.
    */
   @Override
   public final ii1Il.Lll111J_2<Il_2> create(Object value, ii1Il.Lll111J_2<?> continuation) {
      return (ii1Il.Lll111J_2<Il_2>) (ii1Il.Lll111J_2) new VipPurchaseViewModel$DownloadTask(this.val$onResult, this.val$productId, this.val$type, this.val$equityItem, this.val$onStart, this.val$onComplete, this.val$onAccountError, this.val$viewModel, this.val$context, this.val$onPurchaseResult, this.val$extra, this.val$source, (ii1Il.Lll111J_2) continuation);
   }

   /**
    * Runs the step machine on the fresh copy returned by create, starting it with Il_2.JJJL as its
    * result, so the instance invoked here is never advanced itself.
    */
   @Override
   public final Object invoke(ilIJ_2 scope, ii1Il.Lll111J_2<? super Il_2> continuation) {
      return ((VipPurchaseViewModel$DownloadTask) (Object) this.create(scope, continuation)).invokeSuspend(Il_2.JJJL);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Marker compared against the fetch result: when they match, this call returns it at once
      // and the remaining steps run on a later call with label 1.
      Object suspended = LJj1i1_2.lJLlIllJj();
      int label = this.label;
      long startTime;
      String requestInfo;
      String defaultMessage;
      ApiException apiException;
      // Each catch leaves by a labeled break. Generic exceptions continue after handleException,
      // and ApiException continues at the code after handleApiError. Both handlers see the
      // requestInfo, defaultMessage and startTime set before the failure.
      handleApiError: {
         Exception exception;
         handleException: {
            Object fetched;
            // Re-entry after the fetch: the three locals are restored from fields and result is
            // taken as the fetched value; an exception raised while checking result goes to the
            // same handlers as on the first path.
            if(label != 0) {
               if(label != 1) {
                  throw new IllegalStateException(StringCodec.decode(new byte[]{},
                        new byte[]{}));
               }
               startTime = this.savedStartTime;
               defaultMessage = (String) this.savedDefaultMessage;
               requestInfo = (String) this.savedRequestInfo;
               try {
                  if(false) {
                     throw (ApiException) null;
                  }
                  IJIjljji1.LIjiLj_2.j11ijIJi(result);
                  fetched = result;
               } catch (ApiException e) {
                  apiException = e;
                  break handleApiError;
               } catch (Exception e) {
                  exception = e;
                  break handleException;
               }
            } else {
               IJIjljji1.LIjiLj_2.j11ijIJi(result);
               DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
               Context context = SdkFacade.getContext();
               ilij.II_2.iIlL1j1li(context,
                     StringCodec.decode(new byte[]{},
                     new byte[]{}));
               // With no network the task ends here: onResult receives the network-unavailable
               // string and false, onComplete is not called, and no request or metric is made.
               if(!deviceInfo.isNetworkAvailable(context)) {
                  LogHelper.logNotice(StringCodec.decode(new byte[]{},
                        new byte[]{}),
                        StringCodec.decode(new byte[]{}, new byte[]{}));
                  II_2<String, String, String, Boolean, Il_2> onResult = this.val$onResult;
                  String productId = this.val$productId;
                  String message = SdkFacade.getContext().getString(StringIds.networkUnavailable);
                  Boolean success = ljL1iIi1.j11ijIJi_2.JJJL(false);
                  onResult.ji1111i(productId, message,
                        StringCodec.decode(new byte[]{},
                        new byte[]{}), success);
                  return Il_2.JJJL;
               }
               // requestType starts as val$type and may be rewritten. For example, 55 with a
               // recurring item becomes 53 with flag 1, and 52 with a recurring item becomes 53
               // with flag 0. Type 54 becomes 52 with flag 1 whatever the item; any other type is
               // sent unchanged with flag 0.
               LLljLIJJ_2 requestType = new LLljLIJJ_2();
               requestType.IiLIi = this.val$type;
               if(this.val$equityItem.isRecurringType()) {
                  int type = this.val$type;
                  if(type == 52 || type == 55) {
                     LogHelper.logNotice(StringCodec.decode(new byte[]{},
                           new byte[]{}),
                           StringCodec.decode(new byte[]{}, new byte[]{}));
                     requestType.IiLIi = 53;
                  }
               }
               // Both the 54 rewrite and the flag read the original val$type, not the value the
               // recurring check may have changed.
               int type = this.val$type;
               requestType.IiLIi = type == 54 ? 52 : requestType.IiLIi;
               int flag;
               if(type != 54 && type != 55) {
                  flag = 0;
               } else {
                  flag = 1;
               }
               // requestInfo joins the product id and the final request type; it is reused in logs
               // and in every metric call, including the error handlers.
               requestInfo = StringCodec.decode(new byte[]{},
                     new byte[]{}) + this.val$productId
                     + StringCodec.decode(new byte[]{}, new byte[]{}) + requestType.IiLIi;
               LogHelper.logDetail(StringCodec.decode(new byte[]{}, new byte[]{}) + requestInfo
                     + StringCodec.decode(new byte[]{},
                     new byte[]{}) + flag,
                     StringCodec.decode(new byte[]{}, new byte[]{}));
               // onStart is optional and runs before the request starts, but only after the
               // network check has passed.
               I1_2<String, Il_2> onStart = this.val$onStart;
               if(onStart != null) {
                  onStart.invoke(this.val$productId);
               }
               // Failure text used for an empty order result, for generic exceptions, and for an
               // ApiException that carries no message.
               defaultMessage = SdkFacade.getContext().getString(StringIds.requestFailed);
               ilij.II_2.iIlL1j1li(defaultMessage,
                     StringCodec.decode(new byte[]{},
                     new byte[]{}));
               // Given a value before the try so that both error handlers can always compute an
               // elapsed time from it.
               startTime = 0L;
               try {
                  if(false) {
                     throw (ApiException) null;
                  }
                  startTime = System.currentTimeMillis();
                  IIjlL_2 dispatcher = LjL1lL_2.j11ijIJi();
                  VipPurchaseViewModel$DownloadTask$FetchGroupNameCoroutine fetchTask = new VipPurchaseViewModel$DownloadTask$FetchGroupNameCoroutine(this.val$viewModel, this.val$equityItem, requestType, flag,
                        this.val$source, null);
                  // Saved before label becomes 1, so if LlJJ does not finish at once, the resumed
                  // call can rebuild requestInfo, defaultMessage and startTime.
                  this.savedRequestInfo = requestInfo;
                  this.savedDefaultMessage = defaultMessage;
                  this.savedStartTime = startTime;
                  this.label = 1;
                  // fetched holds the order string when LlJJ completes directly, or the marker
                  // when it has to finish later.
                  fetched = ji1111i_2.LlJJ(dispatcher, fetchTask, this);
                  if(fetched == suspended) {
                     return suspended;
                  }
               } catch (ApiException e) {
                  apiException = e;
                  break handleApiError;
               } catch (Exception e) {
                  exception = e;
                  break handleException;
               }
            }
            String orderResult;
            try {
               if(false) {
                  throw (ApiException) null;
               }
               // Both entry paths meet here. Elapsed time runs from just before the fetch, so a
               // start at 1000 ms and an arrival at 1350 ms reports 350.
               orderResult = (String) fetched;
               long elapsed = System.currentTimeMillis() - startTime;
               TrackingEventsKt.reportMetric$default(StringCodec.decode(new byte[]{},
                     new byte[]{}), elapsed,
                     StringCodec.decode(new byte[]{},
                     new byte[]{}), null, null, requestInfo, 24, null);
            } catch (ApiException e) {
               apiException = e;
               break handleApiError;
            } catch (Exception e) {
               exception = e;
               break handleException;
            }
            // Success needs a non-null, non-empty string; an empty string takes the same failure
            // path as null.
            if(orderResult != null && (orderResult.length() == 0 ? 1 : 0) == 0) {
               LlJjlJ_2<String, Boolean, String, Il_2> onComplete = this.val$onComplete;
               if(onComplete != null) {
                  // onComplete is told of success, with a null message, before the purchase step
                  // begins.
                  onComplete.lJLlIllJj(this.val$productId, ljL1iIi1.j11ijIJi_2.JJJL(true), null);
               }
               LogHelper.logDetail(StringCodec.decode(new byte[]{}, new byte[]{}) + orderResult,
                     StringCodec.decode(new byte[]{}, new byte[]{}));
               // The choice uses the original val$type, not the rewritten request type. Type 43
               // opens the payment dialog; every other type goes to startPurchaseWithType, which
               // also receives the equity item and val$extra.
               if(this.val$type == 43) {
                  VipPurchaseViewModel.launchPaymentDialog(this.val$viewModel, this.val$context, orderResult, this.val$onResult, this.val$productId, this.val$onPurchaseResult);
               } else {
                  VipPurchaseViewModel.startPurchaseWithType(this.val$viewModel, this.val$context, this.val$onResult, this.val$productId, this.val$equityItem, orderResult, this.val$extra, this.val$onPurchaseResult);
               }
               return Il_2.JJJL;
            }
            // Empty or null result: onResult and then onComplete both receive false with
            // defaultMessage.
            LogHelper.logNotice(StringCodec.decode(new byte[]{}, new byte[]{}),
                  StringCodec.decode(new byte[]{}, new byte[]{}));
            II_2<String, String, String, Boolean, Il_2> onResult = this.val$onResult;
            String productId = this.val$productId;
            Boolean success = ljL1iIi1.j11ijIJi_2.JJJL(false);
            onResult.ji1111i(productId, defaultMessage,
                  StringCodec.decode(new byte[]{}, new byte[]{}), success);
            LlJjlJ_2<String, Boolean, String, Il_2> onComplete = this.val$onComplete;
            if(onComplete != null) {
               onComplete.lJLlIllJj(this.val$productId, ljL1iIi1.j11ijIJi_2.JJJL(false), defaultMessage);
            }
            return Il_2.JJJL;
         }
         // Generic exception path: the metric records the exception message and requestInfo, and
         // onResult receives defaultMessage with the exception message appended to a prefix.
         long elapsed = System.currentTimeMillis() - startTime;
         String message = exception.getMessage();
         TrackingEventsKt.reportMetric(StringCodec.decode(new byte[]{},
               new byte[]{}), elapsed,
               StringCodec.decode(new byte[]{}, new byte[]{}),
               StringCodec.decode(new byte[]{},
               new byte[]{}), message, requestInfo);
         this.val$onResult.ji1111i(this.val$productId, defaultMessage,
               StringCodec.decode(new byte[]{}, new byte[]{}) + exception.getMessage(),
               ljL1iIi1.j11ijIJi_2.JJJL(false));
         LlJjlJ_2<String, Boolean, String, Il_2> onComplete = this.val$onComplete;
         if(onComplete != null) {
            onComplete.lJLlIllJj(this.val$productId, ljL1iIi1.j11ijIJi_2.JJJL(false), defaultMessage);
         }
         return Il_2.JJJL;
      }
      // ApiException path: the code is turned into a string for the metric alongside the error
      // message and requestInfo.
      long elapsed = System.currentTimeMillis() - startTime;
      String code = String.valueOf(apiException.getCode());
      String detail = apiException.getErrorMessage();
      TrackingEventsKt.reportMetric(StringCodec.decode(new byte[]{},
            new byte[]{}), elapsed,
            StringCodec.decode(new byte[]{},
            new byte[]{}), code, detail, requestInfo);
      LogHelper.logNotice(StringCodec.decode(new byte[]{},
            new byte[]{}) + apiException.getCode() + StringCodec.decode(new byte[]{},
            new byte[]{}) + apiException.getErrorMessage(),
            StringCodec.decode(new byte[]{}, new byte[]{}));
      // Falls back to defaultMessage when the exception carries no message.
      String message = apiException.getMessage();
      if(message == null) {
         message = defaultMessage;
      }
      int errorCode = apiException.getCode();
      if(errorCode != -1) {
         // Code 10031 sends a fixed message, with the code as the third argument to onResult, and
         // passes the same message to onComplete.
         if(errorCode == 10031) {
            LogHelper.logNotice(StringCodec.decode(new byte[]{}, new byte[]{}),
                  StringCodec.decode(new byte[]{}, new byte[]{}));
            String errorMessage = StringCodec.decode(new byte[]{}, new byte[]{});
            this.val$onResult.ji1111i(this.val$productId, errorMessage, String.valueOf(apiException.getCode()), ljL1iIi1.j11ijIJi_2.JJJL(false));
            LlJjlJ_2<String, Boolean, String, Il_2> onComplete = this.val$onComplete;
            if(onComplete != null) {
               onComplete.lJLlIllJj(this.val$productId, ljL1iIi1.j11ijIJi_2.JJJL(false), errorMessage);
            }
            return Il_2.JJJL;
         }
         LlJjlJ_2<String, Boolean, String, Il_2> onComplete;
         // Any other code puts the code and message together with nothing between them, so code
         // 500 with message "x" gives "500x". onComplete gets only the message.
         if(errorCode != 10035 && errorCode != 44005) {
            this.val$onResult.ji1111i(this.val$productId, defaultMessage, apiException.getCode() + "" + message, ljL1iIi1.j11ijIJi_2.JJJL(false));
            onComplete = this.val$onComplete;
            if(onComplete != null) {
               onComplete.lJLlIllJj(this.val$productId, ljL1iIi1.j11ijIJi_2.JJJL(false), message);
            }
         } else {
            // Codes 10035 and 44005 replace the message, call onAccountError first if it is set,
            // and then notify onResult and onComplete.
            LogHelper.logNotice(StringCodec.decode(new byte[]{},
                  new byte[]{}),
                  StringCodec.decode(new byte[]{}, new byte[]{}));
            message = StringCodec.decode(new byte[]{}, new byte[]{});
            Ii1Iil.JJJL_2<Il_2> onAccountError = this.val$onAccountError;
            if(onAccountError != null) {
               onAccountError.invoke();
            }
            this.val$onResult.ji1111i(this.val$productId, message, String.valueOf(apiException.getCode()), ljL1iIi1.j11ijIJi_2.JJJL(false));
            onComplete = this.val$onComplete;
            if(onComplete != null) {
               onComplete.lJLlIllJj(this.val$productId, ljL1iIi1.j11ijIJi_2.JJJL(false), message);
            }
         }
      } else {
         // Code -1 reports the request-error string with the code, and only through onResult;
         // onComplete is not called on this path.
         String errorMessage = SdkFacade.getContext().getString(StringIds.requestError);
         ilij.II_2.iIlL1j1li(errorMessage,
               StringCodec.decode(new byte[]{},
               new byte[]{}));
         this.val$onResult.ji1111i(this.val$productId, errorMessage, String.valueOf(apiException.getCode()), ljL1iIi1.j11ijIJi_2.JJJL(false));
      }
      return Il_2.JJJL;
   }
}
