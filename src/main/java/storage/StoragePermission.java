/*
 * Checks and requests read and write access to external storage. checkStatus reports Authorized
 * only when hasPermissions confirms both names. requestPermission calls the request's listener at
 * once with both names when each is already granted, and otherwise passes them to
 * requestPermissions from BasePermission.
 */
package storage;

import app.events.BasePermission;
import app.events.PermissionRequest;
import app.events.StringListListener;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

import collections.DownloadUris;

import java.util.List;

import app.media.PermissionStatus;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class StoragePermission extends BasePermission {

    /**
     * A shared DefaultMarker built through the constructor that ignores its argument, so passing
     * null here works.
     */
    public static final DefaultMarker marker = new DefaultMarker(null);

    @Override
    public PermissionStatus checkStatus(Application app, int requestCode, boolean silent) {
        return (hasPermissions(app,READ_EXTERNAL_STORAGE,WRITE_EXTERNAL_STORAGE))?
                PermissionStatus.Authorized: PermissionStatus.Denied;
    }

    @Override
    public void requestPermission(PermissionRequest request, Context activity,int requestCode, boolean asDialog) {

        // The same two-name list goes either to the listener or to requestPermissions, so both
        // paths see the pair in one order.
        List<String> permissions = DownloadUris.listOf(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE});

        // Both must be granted; if only one is, the pair is requested again instead of reporting
        // partial success.
        if(isGranted(activity,READ_EXTERNAL_STORAGE) && isGranted(activity,WRITE_EXTERNAL_STORAGE)){

            // all permission available

            StringListListener onpermission = request.getListener();

            // A request without a listener finishes silently.
            if(onpermission != null)
                onpermission.onPrimaryList(permissions);
        }else{

            // some permission not available

            requestPermissions(request,permissions);
        }
    }

    @Override
    public boolean isSupported(Context context){
        return true;
    }

    public static final class DefaultMarker{
        public DefaultMarker(){}

        public DefaultMarker(DefaultConstructorMarker constructorMarker){
            this();
        }
    }
}
