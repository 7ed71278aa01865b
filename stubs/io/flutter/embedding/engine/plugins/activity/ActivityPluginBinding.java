// Stand-in for Flutter's ActivityPluginBinding: the attached activity and the plugins' result listeners
// (under the code's renamed binding IiJIJjLJ.lJLlIllJj_2 too).
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import IJJ.Ilj_2;
import IiJIJjLJ.lJLlIllJj_2;

public class ActivityPluginBinding implements lJLlIllJj_2 {
    private final Activity activity;
    /**
     * Lists keep duplicates, so a listener added twice is called twice; Flutter's binding keeps
     * its listeners in sets.
     */
    public final List<Ilj_2> permissionListeners = new ArrayList<>();
    public final List<ResultListener> resultListeners = new ArrayList<>();

    public ActivityPluginBinding(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void j11ijIJi(Ilj_2 listener) {
        permissionListeners.add(listener);
    }

    @Override
    public void lJLlIllJj(Ilj_2 listener) {
        permissionListeners.remove(listener);
    }

    @Override
    public void JJJL(ResultListener listener) {
        resultListeners.add(listener);
    }

    @Override
    public void Lll111J(ResultListener listener) {
        resultListeners.remove(listener);
    }
}
