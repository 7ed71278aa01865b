package app.config3;

import com.lxxjandroid.cameraaccts.R;

/**
 * Resource ids of the loading overlay: its label.
 */
public final class IconResIds {
    public static final int ICON_MAIN = R.string.loading_overlay_text;
}
