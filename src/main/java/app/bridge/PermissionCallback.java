/*
 * Reports the outcome of a permission request as one integer success result on the Responder it
 * was built with.
 */
package app.bridge;

import messaging.MessageChannel;

import permissions.PermissionCallbacks;

import java.util.List;

/**
 * Adapter that translates permission-utils callbacks into method-channel results.
 */
public final class PermissionCallback implements PermissionCallbacks {

    public final MessageChannel.Responder result;

    public PermissionCallback(MessageChannel.Responder result) {
        this.result = result;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        // Granted outcomes are negative (-2 when allGranted, otherwise -1) and denials positive (2
        // or 1), so the sign shows which callback fired.
        int value = allGranted ? -2 : -1;
        result.success(value);
    }

    @Override
    public void onDenied(List<String> permissions, boolean allDenied) {
        int value = allDenied ? 2 : 1;
        result.success(value);
    }
}
