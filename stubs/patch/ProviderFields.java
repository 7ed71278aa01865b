// Stand-in for the hot-patch SDK's patch-manager type that the app keeps as its loader.
package patch;

public abstract class ProviderFields {
}
