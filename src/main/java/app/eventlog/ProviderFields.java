/*
 * Declares the name, storage key and type each concrete channel subclass supplies.
 */
package app.eventlog;

public abstract class ProviderFields {
    public abstract String getChannelName();
    public abstract String getConfigKey();
    public abstract int getChannelType();
}
