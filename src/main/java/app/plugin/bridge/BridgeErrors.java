/*
 * Declares the four privacy operations the bridge exposes, and turns any Throwable into a
 * three-element list for replies. BridgeRegistrar calls toErrorList when a PrivacyActions method
 * throws, and that list replaces the normal one-element result.
 */
package app.plugin.bridge;

import android.util.Log;

import app.codec.StringCodec;

import java.util.ArrayList;

/**
 * 隐私相关的通道封装。
 * <p>
 * 定义隐私操作接口，并统一错误输出格式。
 */
public class BridgeErrors {

    public interface PrivacyActions {
        /**
         * 是否已同意
         *
         * @return 判断是否同意声明
         */
        Boolean isPrivacyAgreed();

        /**
         * 取消同意
         *
         * @return 是否成功取消同意
         */
        Boolean disagreePrivacy();

        /**
         * 用户同意
         *
         * @return 是否成功同意
         */
        Boolean agreePrivacy();

        /**
         * 重置
         */
        Boolean resetPrivacy();
    }

    /**
     * 把任意 Throwable 转成三元组 [errorCode, message, extra]
     */
    public static ArrayList<Object> toErrorList(Throwable e) {
        ArrayList<Object> err = new ArrayList<>(3);
        // A BridgeException supplies its own errorCode, message and extra, and any of these may be
        // null.
        if (e instanceof BridgeException) {
            BridgeException ae = (BridgeException) e;
            err.add(ae.errorCode); // errorCode
            err.add(ae.getMessage()); // message
            err.add(ae.extra); // extra
        } else {
            // Other throwables use toString as the code and the simple class name as the message.
            // The extra holds the cause and the full stack trace, joined by StringCodec.transform
            // outputs.
            err.add(e.toString()); // errorCode
            err.add(e.getClass().getSimpleName()); // message
            err.add(StringCodec.transform(new byte[]{}, new byte[]{}) + e.getCause() + StringCodec.transform(new byte[]{}, new byte[]{}) + Log.getStackTraceString(e)); // extra
        }
        return err;
    }

    /**
     * 统一异常类型
     */
    public static class BridgeException extends RuntimeException {
        public String errorCode;
        public Object extra;
    }
}
