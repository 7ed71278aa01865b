/*
 * Holds string constants that StringCodec and NibbleCodec build when the class loads, and derives
 * a per-package key from the app's package name.
 */
package app.device2;

import android.content.Context;

import app.codec.StringCodec;

public class AppIdentity {

    @Deprecated
    public static final String legacyKey = StringCodec.Codec.transform(new byte[]{}, new byte[]{});

    public static final String storageKey = StringCodec.Codec.transform(new byte[]{}, new byte[]{});

    public static final String packageSuffix = NibbleCodec.decodeToString(new byte[]{});

    public static final String fallbackSuffix = NibbleCodec.decodeToString(new byte[]{});

    /**
     * Joins the package name, one StringCodec-built string and packageSuffix, in that order.
     */
    public static String getPackageKey(Context ctx) {
        return ctx.getPackageName() + StringCodec.Codec.transform(new byte[]{}, new byte[]{}) + packageSuffix;
    }
}
