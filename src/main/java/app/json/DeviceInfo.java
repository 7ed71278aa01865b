/*
 * Device helpers behind one shared instance: signing a parameter map with the SDK private key,
 * checking for a usable active network, and scaling a float by the system scaled density.
 */
package app.json;

import app.codec.StringCodec;

import app.core2.AdSdk;

import app.util.Preconditions;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Map;

public final class DeviceInfo {
   public static final DeviceInfo INSTANCE = new DeviceInfo();

   public final String signParams(Map<String, String> params) {
      Preconditions.checkParameterNotNull(params, StringCodec.transform(new byte[]{}, new byte[]{}));
      String signature = null;

      // Any failure inside signing is swallowed, so callers get null instead of an exception; for
      // example, an empty map joins to an empty string, which SignatureUtils.sign rejects.
      try {
         signature = ParamSigner.signParams(params, AdSdk.builder.getInstance().getPrivateKey());
      } catch (Exception e) {
      }

      return signature;
   }

   public final boolean isNetworkAvailable(Context context) {
      Preconditions.checkParameterNotNull(context, StringCodec.transform(new byte[]{}, new byte[]{}));
      Object systemService = context.getSystemService(StringCodec.transform(new byte[]{}, new byte[]{}));
      Preconditions.checkNotNull(systemService, StringCodec.transform(new byte[]{}, new byte[]{}));
      boolean ret = false;
      NetworkInfo networkInfo = ((ConnectivityManager)systemService).getActiveNetworkInfo();
      // False when there is no active network at all, or when one exists but reports itself
      // unavailable.
      if(networkInfo != null && networkInfo.isAvailable()){
         ret = true;
      }
      return ret;
   }

   public final int dpToPx(float f) {
      // Adding 0.5 before the int cast rounds positive results to the nearest whole number: 10 at
      // scaled density 1.75 gives 17.5 + 0.5 = 18.
      return (int)(f * Resources.getSystem().getDisplayMetrics().scaledDensity + (float)0.5F);
   }
}
