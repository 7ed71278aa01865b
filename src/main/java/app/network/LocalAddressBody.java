/*
 * Extends the compressed body with details of the local end of the connection a request uses,
 * captured in intercept before the request proceeds. It also declares abstract readers for device
 * and app values that subclasses provide.
 */
package app.network;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.List;

import app.device4.DeviceUtils;

import app.netinfo.NetworkUtils;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Response;

public abstract class LocalAddressBody extends CompressedRequestBody {
    public String localAddress;
    public Context appContext;
    public int addressFlags = 0;

    @Deprecated
    public LocalAddressBody(Context context) {
        // Passing an empty content key makes cacheKey return an empty string.
        super(context, "");
        this.appContext = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String iface = null;
        byte type = 0;
        // The lookup can stop at any step: no connection, no socket, no local address or a thrown
        // exception leaves localAddress null and addressFlags 0.
        try {
            Connection conn = chain.connection();
            if (conn != null) {
                Socket socket = conn.socket();
                if (socket != null) {
                    InetAddress addr = socket.getLocalAddress();
                    if (addr != null) {
                        iface = DeviceUtils.getInterfaceName(addr);
                        type = NetworkUtils.getNetworkTypeForAddress(appContext, addr);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        localAddress = iface;
        // Both are overwritten on every call, so they describe the most recent connection.
        addressFlags = type;
        return super.intercept(chain);
    }

    /**
     * Returns appContext, which is also what writeChecksum reads through getContext.
     */
    @Override
    public final Context getContext() {
        return appContext;
    }

    public final String getLocalAddress() {
        return localAddress;
    }

    public abstract byte[] loadKeyBytes();

    public abstract String readDeviceId(Context context);

    public abstract String readAppVersion();

    public abstract String readChannel(Context context);

    public abstract String readLocale(Context context);

    public abstract String readProductName();

    public abstract String readRegion();

    public abstract String readSdkVersion();

    public abstract List<String> listTags(Context context);

    public final int getAddressFlags() {
        return addressFlags;
    }
}
