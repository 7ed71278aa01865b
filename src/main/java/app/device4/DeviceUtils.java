package app.device4;

import com.google.flatbuffers.FlatBufferBuilder;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * Network-interface lookups for the telemetry requests.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The name of the interface that holds the given local address, or null. */
    public static String getInterfaceName(InetAddress address) throws SocketException {
        NetworkInterface iface = NetworkInterface.getByInetAddress(address);
        return iface == null ? null : iface.getName();
    }

    /** The finished buffer's bytes. */
    public static byte[] extractBytes(FlatBufferBuilder builder) {
        return builder.sizedByteArray();
    }
}
