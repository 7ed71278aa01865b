// Stand-in for Flutter's FlutterPlugin under the obfuscated name LjlL.JJJL_2 (attach j11ijIJi, detach JJJL;
// its binding j11ijIJi_2 gives the context as JJJL and the messenger as j11ijIJi).
package LjlL;

import android.content.Context;

import IJJ.lJLlIllJj_2;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

public interface JJJL_2 extends FlutterPlugin {

    interface j11ijIJi_2 {
        Context JJJL();

        lJLlIllJj_2 j11ijIJi();
    }

    void j11ijIJi(j11ijIJi_2 binding);

    void JJJL(j11ijIJi_2 binding);

    @Override
    default void onAttachedToEngine(FlutterPluginBinding binding) {
        j11ijIJi(binding);
    }

    @Override
    default void onDetachedFromEngine(FlutterPluginBinding binding) {
        JJJL(binding);
    }
}
