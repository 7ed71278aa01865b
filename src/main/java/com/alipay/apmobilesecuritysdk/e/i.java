/*
 * Holds a process-wide static cache of token strings: five string fields plus a map of per-key
 * tokens. Token objects of types b and c are unpacked into the fields through the one-argument
 * setters, g packs the fields into a new c, and h clears everything. Setter and getter names do
 * not match field names: b(String) writes a_3, c(String) writes b, e(String) writes d, f(String)
 * writes e and d(String) writes c.
 */
package com.alipay.apmobilesecuritysdk.e;

import android.content.Context;

import app.util.ReportUtils;

import java.util.HashMap;
import java.util.Map;

public final class i {
    public static String a_3 = "";
    public static String b = "";
    public static String d = "";
    public static String e = "";
    public static String c = "";
    /**
     * Each key is "apdidTokenCache" plus the caller's key, so the writer and reader of a token
     * must pass the same raw key.
     */
    public static Map<String, String> f = new HashMap<>();

    public static synchronized void a() {
    }

    public static synchronized void a(String key, String rpcResult) {
        String key2 = "apdidTokenCache" + key;
        if (f.containsKey(key2)) {
            f.remove(key2);
        }
        f.put(key2, rpcResult);
    }

    public static synchronized String a(String key) {
        String key2 = "apdidTokenCache" + key;
        if (f.containsKey(key2)) {
            String token = f.get(key2);
            // A stored null or empty token reads back as "", the same as a missing key.
            if (ReportUtils.isNotEmpty(token)) {
                return token;
            }
            return "";
        }
        return "";
    }

    public static synchronized String b() {
        return a_3;
    }

    public static void b(String value) {
        a_3 = value;
    }

    public static synchronized String c() {
        return b;
    }

    public static void c(String value) {
        b = value;
    }

    public static synchronized String d() {
        return d;
    }

    public static void e(String value) {
        d = value;
    }

    public static synchronized String e() {
        return e;
    }

    public static void f(String value) {
        e = value;
    }

    public static synchronized String f() {
        return c;
    }

    public static void d(String value) {
        c = value;
    }

    /**
     * Only a_3, b and c change; d and e keep their earlier values, and null changes nothing.
     */
    public static synchronized void a(b tokenInfo) {
        if (tokenInfo != null) {
            b(tokenInfo.a);
            c(tokenInfo.b);
            d(tokenInfo.c);
        }
    }

    public static synchronized void a(c fullTokenInfo) {
        if (fullTokenInfo != null) {
            b(fullTokenInfo.a);
            c(fullTokenInfo.b);
            e(fullTokenInfo.d);
            f(fullTokenInfo.e);
            d(fullTokenInfo.c);
        }
    }

    public static synchronized c g() {
        return new c(a_3, b, c, d, e);
    }

    public static synchronized boolean a(Context context, String key) {
        long interval;
        try {
            // A negative interval or any exception falls back to 86400000 ms, one day.
            interval = h.a(context);
            if (interval < 0) {
                interval = 86400000L;
            }
        } catch (Throwable th) {
            interval = 86400000L;
        }
        try {
            // Math.abs counts a future timestamp like a past one: with the default interval, a
            // stored time 3 hours behind or ahead gives true, 25 hours gives false.
            if (Math.abs(System.currentTimeMillis() - h.h(context, key)) < interval) {
                return true;
            }
            return false;
        } catch (Throwable e) {
            com.alipay.apmobilesecuritysdk.c.a.a(e);
            return false;
        }
    }

    public static void h() {
        f.clear();
        a_3 = "";
        b = "";
        d = "";
        e = "";
        c = "";
    }
}
