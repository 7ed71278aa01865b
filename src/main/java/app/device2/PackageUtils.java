/*
 * Answers questions about the app's own installed package through the package manager and the
 * application info. Each getter that needs PackageInfo goes through packageInfo, which turns a
 * missing package into null, and the getter then returns 0, 0L or null instead of failing. The APK
 * hash digests the installed file at sourceDir, and the signature hash digests the first signing
 * certificate. Both hashes use DigestUtils' primary algorithm and ByteStrings for the text form.
 */
package app.device2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Facts about the app's own package: versions, install times, installer and hashes.
 */
public class PackageUtils {

    /**
     * Flags choose which extra parts the manager fills in: 0 gives the base fields and
     * GET_SIGNATURES adds the signatures array. NameNotFoundException becomes null, so callers
     * need no try.
     */
    static PackageInfo packageInfo(Context context, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context, 0);
        return info == null ? 0 : info.versionCode;
    }

    public static long getFirstInstallTime(Context context) {
        PackageInfo info = packageInfo(context, 0);
        return info == null ? 0L : info.firstInstallTime;
    }

    public static long getLastUpdateTime(Context context) {
        PackageInfo info = packageInfo(context, 0);
        return info == null ? 0L : info.lastUpdateTime;
    }

    public static int getTargetSdk(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    public static String getInstallerPackage(Context context) {
        try {
            // The package manager throws IllegalArgumentException for a package it does not know;
            // that case returns null, the same as having no recorded installer.
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String getApkHash(Context context) {
        // Reads the whole installed APK file, so the cost grows with its size.
        return ByteStrings.bytesToString(DigestUtils.digestFile(DigestUtils.hashAlgorithmPrimary, new File(context.getApplicationInfo().sourceDir)));
    }

    public static String getSignatureHash(Context context) {
        PackageInfo info = packageInfo(context, PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return null;
        }
        // Only the first entry is hashed, so a package with several signing certificates is named
        // by the first one alone.
        return ByteStrings.bytesToString(DigestUtils.digestBytes(DigestUtils.hashAlgorithmPrimary, info.signatures[0].toByteArray()));
    }
}
