package app.netinfo;

import app.appinfo.SecurityState.KeyValueCache;
import app.codec.StringCodec.Codec;
import app.device2.ComponentLauncher;
import app.device2.PermissionChecks;
import app.device2.ReflectUtils;
import app.flags.FornaxFlags;
import app.identity.AppContext.SdkFacade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;

public class NetworkUtils {
    public static ArrayList<InterfaceInfo> interfaces = new ArrayList<>();
    public static volatile String userAgent = null;

    public static byte getNetworkType(Context context) {
        if (!isNetworkConnected(context)) {
            return -1;
        } else if (isWifiConnected(context)) {
            return 9;
        } else {
            return Build.VERSION.SDK_INT >= 29 ? getMobileNetworkType(context) : getTelephonyNetworkType(context);
        }
    }

    public static boolean isNetworkRoaming(Context context) {
        return ((TelephonyManager) ComponentLauncher.getSystemServiceSafe(context, Codec.transform(new byte[]{}, new byte[]{}))).isNetworkRoaming();
    }

    public static ArrayList<InterfaceInfo> getMacInterfaces() {
        if (SdkFacade.isDebugMode() && (FornaxFlags.isEnabled() || !SdkFacade.isFirstRun()
                || KeyValueCache.readInt(Codec.transform(new byte[]{}, new byte[]{}), 0L) <= 0)) {
            return interfaces;
        }
        if (!interfaces.isEmpty()) {
            return interfaces;
        }
        try {
            Enumeration<NetworkInterface> it = NetworkInterface.getNetworkInterfaces();
            HashSet<String> input = new HashSet<>(7);
            input.add(Codec.transform(new byte[]{}, new byte[]{}));
            input.add(Codec.transform(new byte[]{}, new byte[]{}));
            input.add(Codec.transform(new byte[]{}, new byte[]{}));
            input.add(Codec.transform(new byte[]{}, new byte[]{}));
            input.add(Codec.transform(new byte[]{}, new byte[]{}));
            while (it.hasMoreElements()) {
                NetworkInterface out = it.nextElement();
                String interfaceName = out.getDisplayName();
                if (!TextUtils.isEmpty(interfaceName)) {
                    interfaceName = interfaceName.toLowerCase();
                    if (input.contains(interfaceName)) {
                        byte[] hardwareAddress = out.getHardwareAddress();
                        if (hardwareAddress != null) {
                            InterfaceInfo interfaceInfo = new InterfaceInfo();
                            interfaceInfo.name = interfaceName;
                            interfaceInfo.hardwareAddress = hardwareAddress;
                            interfaceInfo.up = out.isUp();
                            interfaceInfo.networkInterface = out;
                            interfaces.add(interfaceInfo);
                        }
                    }
                }
            }
        } catch (SocketException e) {
        }
        return interfaces;
    }

    public static String getDeviceBrand(Context context) {
        if (SdkFacade.isDebugMode() && (FornaxFlags.isEnabled() || !SdkFacade.isFirstRun())) {
            String fakeBrand = Codec.transform(new byte[]{}, new byte[]{});
            String origin = Codec.transform(new byte[]{}, new byte[]{});
            String sys = Build.BRAND;
            if (origin.equalsIgnoreCase(sys) || Codec.transform(new byte[]{}, new byte[]{}).equalsIgnoreCase(sys)) {
                return Codec.transform(new byte[]{}, new byte[]{});
            }
            return fakeBrand;
        }
        return getUserAgent(context);
    }

    public static boolean isProxyEnabled() {
        return true ^ TextUtils.isEmpty(Proxy.getDefaultHost());
    }

    public static boolean isNetworkConnected(Context context) {
        boolean z = false;
        try {
            NetworkInfo info = ((ConnectivityManager) ComponentLauncher.getSystemServiceSafe(context, Codec.transform(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
            if (info != null) {
                z = true;
            }
            return z;
        } catch (Throwable e) {
            return false;
        }
    }

    public static byte getTelephonyNetworkType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) ComponentLauncher.getSystemServiceSafe(context, Codec.transform(new byte[]{}, new byte[]{}));
        if (telephonyManager != null) {
            return mapNetworkSubtype(context, telephonyManager.getNetworkType());
        }
        return 0;
    }

    public static byte getMobileNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Codec.transform(new byte[]{}, new byte[]{}));
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return mapNetworkSubtype(context, networkInfo.getSubtype());
            }
        }
        return 0;
    }

    public static byte mapNetworkSubtype(Context context, int netType) {
        switch (netType) {
            case 1:
            case 2:
            case 4:
            case 11:
            case 16:
                return 2;
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 17:
            case 18:
                return 3;
            case 13:
                if (getServiceStateType(context, 13) == 20) {
                    return 5;
                }
                break;
            case 19:
                break;
            case 20:
                return 5;
            default:
                return -2;
        }
        return 4;
    }

    public static String getWifiInfo(Context context) {
        if (PermissionChecks.checkPermission(context, Codec.transform(new byte[]{}, new byte[]{})) == 0) {
            if (SdkFacade.isDebugMode() && FornaxFlags.isEnabled()) {
                return Codec.transform(new byte[]{}, new byte[]{});
            }
            try {
                WifiManager wifiManager = (WifiManager) ComponentLauncher.getSystemServiceSafe(context, Codec.transform(new byte[]{}, new byte[]{}));
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        return wifiInfo.getSSID() + Codec.transform(new byte[]{}, new byte[]{}) + wifiInfo.getBSSID();
                    }
                }
            } catch (Throwable throwable) {
            }
        }
        return Codec.transform(new byte[]{}, new byte[]{});
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = null;
        ConnectivityManager connectivityManager = (ConnectivityManager) ComponentLauncher.getSystemServiceSafe(context, Codec.transform(new byte[]{}, new byte[]{}));
        try {
            info = connectivityManager.getNetworkInfo(1);
        } catch (Exception e) {
        }
        if (info != null) {
            return info.isConnected();
        }
        return false;
    }

    public static byte getNetworkTypeForAddress(Context context, InetAddress address) {
        if (isWifiConnected(context)) {
            return isPrivateIpv4(context, address) ? (byte) 8 : (byte) 9;
        } else {
            return getTelephonyNetworkType(context);
        }
    }

    public static boolean isPrivateIpv4(Context context, InetAddress address) {
        if (address instanceof Inet4Address) {
            String ip = ((Inet4Address) address).getHostAddress();
            if (ip.startsWith(Codec.transform(new byte[]{}, new byte[]{})) || ip.startsWith(Codec.transform(new byte[]{}, new byte[]{}))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isServiceStateValid(String serviceState) {
        return !TextUtils.isEmpty(serviceState) && (serviceState.contains(Codec.transform(new byte[]{}, new byte[]{})) || serviceState.contains(Codec.transform(new byte[]{}, new byte[]{})));
    }

    @SuppressLint({"MissingPermission"})
    public static int getServiceStateType(Context context, int type) {
        if (Build.VERSION.SDK_INT >= 29 && context.checkSelfPermission(Codec.transform(new byte[]{}, new byte[]{})) == 0) {
            try {
                ServiceState serviceState;
                int tryType;
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Codec.transform(new byte[]{}, new byte[]{}));
                int defaultDataSubId = getDefaultDataSubId();
                if (defaultDataSubId == -1) {
                    serviceState = telephonyManager != null ? telephonyManager.getServiceState() : null;
                    tryType = 20;
                } else {
                    if (context.getApplicationInfo().targetSdkVersion > 28) {
                        Object state = ReflectUtils.invokeMethod(telephonyManager, Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{-69, 111, -16, 121, 1, -16, -17, -123, -65, 111, -41, 94, 5, -10, -4, -86, -77, 120, -41, 95, 6, -15, -6, -98, -75, 104, -31, 88}, new byte[]{}), new Class[]{Integer.TYPE}, Integer.valueOf(defaultDataSubId));
                        serviceState = state instanceof ServiceState ? (ServiceState) state : null;
                        tryType = 20;
                    } else {
                        // Older target SDKs can still reach the hidden per-subscription getter directly
                        Method getServiceState = TelephonyManager.class.getDeclaredMethod(Codec.transform(new byte[]{}, new byte[]{}), Integer.TYPE);
                        getServiceState.setAccessible(true);
                        serviceState = (ServiceState) getServiceState.invoke(telephonyManager, Integer.valueOf(defaultDataSubId));
                        tryType = 20;
                    }
                    if (serviceState == null) {
                        serviceState = telephonyManager != null ? telephonyManager.getServiceState() : null;
                    }
                }
                if (serviceState != null && isServiceStateValid(serviceState.toString())) {
                    return tryType;
                }
            } catch (Throwable th) {
            }
        }
        return type;
    }

    public static int getDefaultDataSubId() {
        return Build.VERSION.SDK_INT >= 24 ? SubscriptionManager.getDefaultDataSubscriptionId() : -1;
    }

    public static boolean hasVpnTransport(Context context, String iface) {
        ConnectivityManager cm = (ConnectivityManager) ComponentLauncher.getSystemServiceSafe(context, Codec.transform(new byte[]{}, new byte[]{}));
        if (Build.VERSION.SDK_INT < 23) {
            Network[] networks = cm.getAllNetworks();
            boolean isVpn = false;
            if (networks != null) {
                int i = 0;
                int length = networks.length;
                while (i < length) {
                    Network network = networks[i];
                    NetworkInfo netInfo = cm.getNetworkInfo(network);
                    if (netInfo != null && netInfo.isConnected()) {
                        NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                        if (caps != null) {
                            isVpn = caps.hasTransport(4);
                        }
                    }
                    i++;
                }
            }
            return isVpn;
        }
        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }
        NetworkCapabilities activeCaps = cm.getNetworkCapabilities(activeNetwork);
        return activeCaps != null && activeCaps.hasTransport(4);
    }

    public static boolean isVpnActive(Context context) {
        return hasVpnTransport(context, null);
    }

    public static String getUserAgent(final Context context) {
        if (userAgent == null) {
            synchronized (NetworkUtils.class) {
                if (userAgent == null) {
                    String ua = System.getProperty(Codec.transform(new byte[]{}, new byte[]{}));
                    if (TextUtils.isEmpty(ua)) {
                        ua = "";
                    }
                    userAgent = encodeNonPrintable(ua);
                    // Replace the system value with the WebView user agent once it is available
                    new Thread() {
                        @Override
                        public void run() {
                            String ua1;
                            try {
                                ua1 = WebSettings.getDefaultUserAgent(context);
                            } catch (Exception e) {
                                ua1 = System.getProperty(Codec.transform(new byte[]{}, new byte[]{}));
                            }
                            NetworkUtils.setUserAgent(NetworkUtils.sanitizeUserAgent(ua1));
                        }
                    }.start();
                }
            }
        }
        return userAgent;
    }

    public static String setUserAgent(String newUserAgent) {
        userAgent = newUserAgent;
        return newUserAgent;
    }

    public static String sanitizeUserAgent(String value) {
        return encodeNonPrintable(value);
    }

    public static String encodeNonPrintable(String value) {
        StringBuffer uaBuffer = new StringBuffer();
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            if (c <= 31 || c >= 127) {
                uaBuffer.append(String.format(Codec.transform(new byte[]{}, new byte[]{}), new Object[]{Integer.valueOf(c)}));
            } else {
                uaBuffer.append(c);
            }
        }
        return uaBuffer.toString();
    }

    public static class InterfaceInfo {
        public String name;
        public NetworkInterface networkInterface;
        public byte[] hardwareAddress;
        public boolean up;

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
