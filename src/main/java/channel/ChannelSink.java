/*
 * Items go through send with a callback object; close ends the sink with a cause.
 */
package channel;

import kotlin.Unit;

import provider.ProviderFields;

public interface ChannelSink {
     Object send(Object item, ProviderFields<? super Unit> cb);

    void close(Object cause);
}
