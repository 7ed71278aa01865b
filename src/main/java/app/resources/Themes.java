package app.resources;

import com.lxxjandroid.cameraaccts.R;

/**
 * Theme ids of the app's dialogs.
 */
public final class Themes {
    public static final int DEFAULT_THEME = R.style.Theme_Ui_Dialog;
}
