/*
 * Stores the WeChat app id statically for later WeChatLogin requests and registers it with the
 * WeChat open SDK.
 */
package app.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatRegistry {
   public static String appId;

   public static void register(Context context, String id) {
      appId = id;
      IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null, false);
      wxApi.registerApp(id);
   }
}
