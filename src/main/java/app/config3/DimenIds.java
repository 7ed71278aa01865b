package app.config3;

import com.lxxjandroid.cameraaccts.R;

/**
 * Resource ids of the loading overlay: the colour of its spinner.
 */
public final class DimenIds {
    public static final int DIMEN_MAIN = R.color.loading_overlay_tint;
}
