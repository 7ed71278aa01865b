// Stand-in for ImmersionBar (com.gyf.immersionbar, an AAR; its method names obfuscated in the code):
// status-bar styling is not done here; the status bar height is the platform's dimension.
package com.gyf.immersionbar;

import android.app.Activity;

public final class ImmersionBar {

    private ImmersionBar() {
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    /** Status bar height. */
    public static int JIlLILJJ1(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }

    /** Dark status bar font. */
    public ImmersionBar LlIlJjLIl(boolean dark) {
        return this;
    }

    /** Full screen. */
    public ImmersionBar jll(boolean fullScreen) {
        return this;
    }

    /** Status bar colour. */
    public ImmersionBar IIIiLJL1(int colorRes) {
        return this;
    }

    /** Applies the settings. */
    public void JljI1IL() {
    }
}
