// Stand-in for Flutter's ActivityAware under the obfuscated name IiJIJjLJ.JJJL_2 (attach LIjiLj, reattach
// jll, detach l11l1, detach for a configuration change ji1111i).
package IiJIJjLJ;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public interface JJJL_2 extends ActivityAware {

    void LIjiLj(lJLlIllJj_2 binding);

    void jll(lJLlIllJj_2 binding);

    void l11l1();

    void ji1111i();

    @Override
    default void onAttachedToActivity(ActivityPluginBinding binding) {
        LIjiLj(binding);
    }

    @Override
    default void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        jll(binding);
    }

    @Override
    default void onDetachedFromActivity() {
        l11l1();
    }

    @Override
    default void onDetachedFromActivityForConfigChanges() {
        ji1111i();
    }
}
