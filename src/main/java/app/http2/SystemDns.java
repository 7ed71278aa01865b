/*
 * Resolves host names through OkHttp's system resolver.
 */
package app.http2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import app.codec.StringCodec;
import okhttp3.Dns;

public class SystemDns implements Dns {

  public static final String defaultKey = StringCodec.transform(new byte[]{},
      new byte[]{});

  @Override
  public List<InetAddress> lookup(String hostname) throws UnknownHostException {

    List<InetAddress> lookup = null;
    try {
      // Any exception is rethrown as UnknownHostException, the one type lookup declares, and only
      // its message is kept.
      lookup = Dns.SYSTEM.lookup(hostname);
    } catch (Exception e) {
      throw new UnknownHostException(e.getMessage());
    }

    return lookup;
  }

}
