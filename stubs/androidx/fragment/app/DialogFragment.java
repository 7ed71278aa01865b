// Stands in for AndroidX DialogFragment (androidx.fragment.app, an AAR): a fragment shown in a
// dialog, which dismiss() takes away.
package androidx.fragment.app;

import android.app.Dialog;

public class DialogFragment extends Fragment {
    Dialog dialog;

    public Dialog getDialog() {
        return dialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        FragmentActivity host = getActivity();
        if (host != null) {
            (parentFragment != null ? parentFragment.getChildFragmentManager() : host.getSupportFragmentManager()).remove(this);
        }
    }
}
