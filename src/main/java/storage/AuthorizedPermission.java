/*
 * Represents a permission that needs no grant: it reports itself supported and authorized for any
 * input, and a request completes at once by handing the request's listener an empty list.
 */
package storage;

import app.events.BasePermission;
import app.events.PermissionRequest;
import app.events.StringListListener;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

import app.media.PermissionStatus;

public final class AuthorizedPermission extends BasePermission {

    @Override
    public boolean isSupported(Context context) {
        return true;
    }

    @Override
    public PermissionStatus checkStatus(Application app, int requestCode, boolean silent) {
        return PermissionStatus.Authorized;
    }

    @Override
    public void requestPermission(PermissionRequest request,Context context,int requestCode, boolean asDialog) {

        StringListListener permissionListener = request.getListener();

        if(permissionListener != null){

            // The list is empty because nothing was asked of the user; a request without a
            // listener is simply ignored.
            permissionListener.onPrimaryList(new ArrayList<>());
        }
    }
}
