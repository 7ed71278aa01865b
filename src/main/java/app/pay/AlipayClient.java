/*
 * Starts Alipay payments through the SDK and reports the outcome through caller-supplied
 * callbacks. payAsync runs pay on a bolts background thread, where the order string is parsed with
 * PayParamParser to choose the loading flag before PayTask.payV2 is called. The returned map is
 * wrapped in a PayResult and dispatched on the UI thread by its resultStatus. isAppInstalled
 * probes a package by name, and openScheme starts an activity for a prefixed scheme URI.
 */
package app.pay;

import app.codec.Codec;

import IJIjljji1.Il_2;

import functions.ServiceRegistrant;
import functions.Accessible;

import app.event2.LogHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import bolts.Task;

import com.alipay.sdk.app.PayTask;

import check.Preconditions;

import factory.PayResultFactory;

import java.util.Map;

/**
 * 支付宝客户端
 * - 在后台线程发起支付请求，结果在主线程回调
 */
public final class AlipayClient {

    /**
     * Shared instance; the class has no other fields, so callers use this one object.
     */
    public static final AlipayClient instance = new AlipayClient();

    // 检查指定应用是否已安装
    public final boolean isAppInstalled(Context context) {
        Preconditions.checkNotNull(context, Codec.transform(new byte[]{}, new byte[]{}));
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the return means it is installed; flags 0 asks for no extra details.
            packageManager.getPackageInfo(Codec.transform(new byte[]{}, new byte[]{}), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 通过 scheme 跳转页面，并回调结果
    public final void openScheme(Activity activity, String scheme, Accessible<Il_2> successCallback, ServiceRegistrant<? super String, Il_2> stringCallback) {
        Preconditions.checkNotNull(activity, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(scheme, Codec.transform(new byte[]{}, new byte[]{}));
        // The scheme is appended to a fixed prefix to form the target URI.
        Uri uri = Uri.parse(Codec.transform(new byte[]{}, new byte[]{}) + scheme);
        try {
            Intent intent = new Intent(Codec.transform(new byte[]{}, new byte[]{}), uri);
            // startActivity can throw when nothing handles the URI, so successCallback runs only
            // after it returns, and the catch sends a fixed message to stringCallback instead.
            activity.startActivity(intent);
            if (successCallback != null) {
                successCallback.invoke();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (stringCallback != null) {
                stringCallback.invoke(Codec.transform(new byte[]{}, new byte[]{}));
            }
        }
    }




    public final void payAsync(Activity activity, String orderString, Accessible<Il_2> cancelCallback, ServiceRegistrant<? super String, Il_2> stringCallback, Accessible<Il_2> successCallback) {

        Preconditions.checkNotNull(activity, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(orderString, Codec.transform(new byte[]{}, new byte[]{}));

        // payV2 blocks while the payment runs, so pay has to run off the main thread.
        Task<Map<String, String>> task = Task.callInBackground(() -> pay(orderString, activity));

        // The continuation runs on Task.UI_THREAD_EXECUTOR so callbacks can touch views.
        task.continueWith(result -> {
            Map<String, String> data = result.getResult();

            if (data.isEmpty()) {
                if (stringCallback != null) {
                    stringCallback.invoke(Codec.transform(new byte[]{}, new byte[]{}));
                }
            }

            // With an empty map every PayResult field stays null, so resultStatus is null and
            // control reaches the generic status branch below.
            PayResult payResult = new PayResult(data);

            LogHelper.logDetailDefault(Codec.transform(new byte[]{}, new byte[]{}) + payResult + Codec.transform(new byte[]{}, new byte[]{}) + payResult.getResult(), null, 2, null);

            String resultStatus = payResult.getResultStatus();

            // 按状态码分发回调，未匹配的状态交给字符串回调
            if (resultStatus != null) {
                // Each known status code runs its own callback and returns, so at most one branch
                // fires; a missing callback makes it return null instead of Il_2.JJJL.
                if (resultStatus.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
                    if (cancelCallback != null) {
                        cancelCallback.invoke();
                        return Il_2.JJJL;
                    }
                    return null;
                } else if (resultStatus.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
                    if (successCallback != null) {
                        successCallback.invoke();
                        return Il_2.JJJL;
                    }
                    return null;
                } else if (resultStatus.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
                    if (stringCallback != null) {
                        stringCallback.invoke(Codec.transform(new byte[]{}, new byte[]{}));
                        return Il_2.JJJL;
                    }
                    return null;
                }
            }

            if (stringCallback == null) {
                return null;
            }
            // For an unmatched or null status, the message joins the status and result text so the
            // caller sees the raw outcome.
            String status = Codec.transform(new byte[]{}, new byte[]{}) + payResult.getResultStatus() + Codec.transform(new byte[]{}, new byte[]{}) + payResult.getResult();
            stringCallback.invoke(status);
            return Il_2.JJJL;
        }, Task.UI_THREAD_EXECUTOR);
    }

    // 调用 PayTask.payV2 发起支付，出现异常时返回默认结果
    public static final Map<String, String> pay(String orderString, Activity activity) {

        Preconditions.checkNotNull(orderString, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(activity, Codec.transform(new byte[]{}, new byte[]{}));

        try {
            // 构造PayTask 对象
            PayTask task = new PayTask(activity);

            // 调用支付接口，获取支付结果
            Map<String, String> orderInfo = PayParamParser.parse(orderString);
            // showPayLoading is true only when the parsed order's value under a fixed key matches
            // a fixed value; it becomes payV2's second argument.
            boolean showPayLoading = Preconditions.areEqual(
                    orderInfo.get(Codec.transform(new byte[]{}, new byte[]{}
                    )), Codec.transform(new byte[]{}, new byte[]{})
            );

            Map<String, String> result = task.payV2(orderString, showPayLoading);

            return result;
        } catch (Exception e) {
            // An exception from parsing, from building PayTask or from payV2 yields
            // PayResultFactory.defaultResult(), so pay returns a map rather than throwing.
            return PayResultFactory.defaultResult();
        }
    }


}
