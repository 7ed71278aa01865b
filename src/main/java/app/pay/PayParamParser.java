/*
 * Splits an order string into key/value pairs, first by an item separator and then by a key/value
 * separator, so pay can read its loading flag.
 */
package app.pay;

import app.codec.Codec;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayParamParser {

    // 将订单字符串拆分为键值对，只保留恰好分成两段的项
    public static Map<String, String> parse(String orderString){
        // Null or empty input returns null, not an empty map.
        if (TextUtils.isEmpty(orderString)) {
            return null;
        }

        Map<String, String> pairs = new HashMap<>(0);
        String[] keyAndValues = orderString.split(Codec.transform(new byte[]{}, new byte[]{}));
        for (int i = 0; i < keyAndValues.length; i++) {
            String[] pair = keyAndValues[i].split(Codec.transform(new byte[]{}, new byte[]{}));
            // Items that split into one piece or into three or more are dropped, as is one with an
            // empty value, since split removes trailing empty strings; a repeated key keeps its
            // last value.
            if (pair.length == 2) {
                pairs.put(pair[0], pair[1]);
            }
        }

        return pairs;
    }

}
