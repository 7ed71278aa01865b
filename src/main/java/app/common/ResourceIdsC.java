/*
 * Gives short field names to the app's string resource ids for the update toasts and their refusal
 * messages, each taken from R.string; resId8 names the storage-permission string.
 */
package app.common;

import com.lxxjandroid.cameraaccts.R;

/**
 * String ids of the update toasts.
 */
public final class ResourceIdsC {
    public static final int toastTitle = R.string.update_toast_title;
    public static final int toastMessage = R.string.update_toast_message;
    public static final int notActiveMessage = R.string.update_not_active;
    public static final int notEligibleMessage = R.string.update_not_eligible;
    public static final int notAllowedMessage = R.string.update_not_allowed;
    public static final int resId8 = R.string.update_storage_permission;
}
