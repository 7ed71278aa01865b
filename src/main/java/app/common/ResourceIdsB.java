package app.common;

import com.lxxjandroid.cameraaccts.R;

/**
 * View ids of the update toast and notification layouts.
 */
public final class ResourceIdsB {
    public static final int titleText = R.id.titleText;
    public static final int contentText = R.id.contentText;
    public static final int messageText = R.id.messageText;
    public static final int iconImage = R.id.iconImage;
    public static final int bigPictureImage = R.id.bigPictureImage;
}
