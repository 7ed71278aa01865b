/*
 * A dialog fragment that holds a static SHOW_SOURCE string, which starts empty and is read back
 * through the companion's getter; any code may reassign it.
 */
package app.ui3;

import androidx.fragment.app.DialogFragment;

/**
 * 订阅弹窗: 记录它从哪里被打开
 */
public final class SubscribeDialogFragment extends DialogFragment {
    public static String SHOW_SOURCE = "";
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final String getSHOW_SOURCE() {
            return SHOW_SOURCE;
        }
    }
}
