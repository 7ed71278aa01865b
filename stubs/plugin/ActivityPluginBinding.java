// Stand-in for Flutter's ActivityPluginBinding under the renamed name plugin.ActivityPluginBinding.
package plugin;

public interface ActivityPluginBinding {
    Object getLifecycle();
}
