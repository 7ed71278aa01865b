/*
 * Holds the status, result and memo values taken from the map PayTask.payV2 returns, so
 * AlipayClient can branch on the status and log the rest.
 */
package app.pay;

import app.codec.Codec;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝同步返回结果实体类
 */
public class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves every field null; keys other than the three matched below are ignored.
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, Codec.transform(new byte[]{}, new byte[]{}))) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, Codec.transform(new byte[]{}, new byte[]{}))) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, Codec.transform(new byte[]{}, new byte[]{}))) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        // Used in AlipayClient's log line; a null field prints as the text null.
        return Codec.transform(new byte[]{}, new byte[]{}) + resultStatus + Codec.transform(new byte[]{}, new byte[]{}) + memo
                + Codec.transform(new byte[]{}, new byte[]{}) + result + Codec.transform(new byte[]{}, new byte[]{});
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }
}
