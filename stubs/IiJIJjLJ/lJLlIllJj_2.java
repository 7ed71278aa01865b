// Stand-in for Flutter's ActivityPluginBinding under the obfuscated name IiJIJjLJ.lJLlIllJj_2 (adds and
// removes permission-result listeners as j11ijIJi/lJLlIllJj, activity-result listeners as JJJL/Lll111J).
package IiJIJjLJ;

import android.app.Activity;
import android.content.Intent;

import IJJ.Ilj_2;

public interface lJLlIllJj_2 {

    interface ResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    Activity getActivity();

    void j11ijIJi(Ilj_2 listener);

    void lJLlIllJj(Ilj_2 listener);

    void JJJL(ResultListener listener);

    void Lll111J(ResultListener listener);
}
