/*
 * Reads install and signing details of the running app from PackageManager; the lookup helpers
 * fall back to null, 0 or false when the package cannot be read.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

/**
 * 安装版本工具类
 */
public class PackageUtils {


    /**
     * Any exception from the lookup, not only NameNotFoundException, becomes a null result.
     */
    public static PackageInfo getPackageInfo2(Context context) {
        PackageInfo packageInfo;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception ignored) {
            packageInfo = null;
        }
        return packageInfo;
    }

    /**
     * 获取App第一次安装时间
     */
    public static long getFirstInstallTime(Context context) {
        // 0 stands for an unknown install time when the lookup fails.
        PackageInfo packageInfo = PackageUtils.getPackageInfo2(context);
        if (packageInfo != null) {
            return packageInfo.firstInstallTime;
        }
        return 0;
    }

    public static String getAppLabel(Context context) {
        PackageInfo packageInfo = PackageUtils.getPackageInfo2(context);
        // Takes the label resource id from applicationInfo and resolves it through the app's own
        // resources.
        int labelRes = packageInfo.applicationInfo.labelRes;
        return context.getResources().getString(labelRes);
    }

    public static boolean isFirstInstall(Context context) {
        boolean res = false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Equal times mean the package has not been updated since installation; after an
            // update lastUpdateTime moves ahead and the result is false.
            if (packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
                res = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return res;
    }

    /**
     * 获取签名的前16个字节
     */
    public static byte[] getSignatureBytes(Context context) {
        try {
            byte[] bytes = new byte[16];
            PackageManager packageManager = context.getPackageManager();
            // Flag 64 asks for the signatures array; only the first signature is read.
            Signature[] signatureArr = packageManager.getPackageInfo(context.getPackageName(), 64).signatures;
            if (signatureArr != null) {
                // Copies bytes 0 to 15 of that signature's encoded form into the 16-byte buffer.
                System.arraycopy(signatureArr[0].toByteArray(), 0, bytes, 0, bytes.length);
                return bytes;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // null means no signatures were returned or the package was not found.
        return null;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
