/*
 * Obtains a string and a boolean from another installed package. It tries AdvertisingIdInfo first
 * and, if that fails, binds to a service in that package and makes two binder transactions.
 * Results go into the static statusMessage and serviceEnabled, so every instance shares them and
 * they outlive the connection. loadStatus is the entry point. onServiceConnected reads both values
 * and unbinds straight away, so each bind gives one read.
 */
package app.device2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import app.codec.StringCodec;

public class RemoteServiceConnection implements ServiceConnection {
    /**
     * The failure paths of bindRemoteService also write here, and loadStatus does nothing once
     * this value is non-empty.
     */
    public static String statusMessage;
    public static boolean serviceEnabled;
    public volatile IBinder binder;
    public final Context appContext;

    public RemoteServiceConnection(Context context) {
        this.appContext = context;
    }

    // Binds to the remote service only when its package is installed and enabled
    public final void bindRemoteService() {
        if (!AppInfo.isPackageInstalled(this.appContext, StringCodec.transform(new byte[]{}, new byte[]{})) ||
            !isPackageEnabled(this.appContext, StringCodec.transform(new byte[]{}, new byte[]{}))) {
            statusMessage = StringCodec.transform(new byte[]{}, new byte[]{});
        } else {
            Intent intent = new Intent(StringCodec.transform(new byte[]{}, new byte[]{}));
            intent.setPackage(StringCodec.transform(new byte[]{}, new byte[]{}));
            try {
                // Flag 1 is the platform's auto-create bind flag, so the service is created if it
                // is not already running.
                this.appContext.getApplicationContext().bindService(intent, this, 1);
            } catch (Exception e) {
                statusMessage = StringCodec.transform(new byte[]{}, new byte[]{});
            }
        }
    }

    public void loadStatus() {
        if (TextUtils.isEmpty(statusMessage)) {
            AdvertisingIdInfo info = new AdvertisingIdInfo();
            // A successful load copies both values even when the id is empty. Only an empty id
            // falls through to binding, and the binding overwrites both statics once it connects.
            if (info.load(this.appContext)) {
                statusMessage = info.advertisingId;
                serviceEnabled = info.isLimited;
                if (TextUtils.isEmpty(statusMessage)) {
                    bindRemoteService();
                }
            } else {
                bindRemoteService();
            }
        }
    }

    public final boolean isPackageEnabled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // A package that is not installed throws here and is reported as not enabled.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return applicationInfo.enabled;
        } catch (Exception e) {
            return false;
        }
    }

    // Transaction 1 of the bound service returns a string
    public String fetchRemoteString() {
        if (this.binder != null) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringCodec.transform(new byte[]{}, new byte[]{}));
                // Flag 0 makes the call synchronous. readException rethrows any exception the
                // service wrote, and the empty catch turns that into a null result.
                this.binder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception e) {
            } finally {
                // The finally block runs even after the return in the try, so both parcels are
                // recycled on every path.
                try {
                    reply.recycle();
                    data.recycle();
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    // Transaction 2 of the bound service returns a flag as an int
    public boolean queryRemoteFlag() {
        IBinder localBinder = this.binder;
        boolean flag = false;
        if (localBinder != null) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringCodec.transform(new byte[]{}, new byte[]{}));
                data.writeInt(1);
                this.binder.transact(2, data, reply, 0);
                reply.readException();
                // Any nonzero reply counts as true, and a failed call leaves the flag false.
                if (reply.readInt() != 0) {
                    flag = true;
                }
                return flag;
            } catch (Exception e) {
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
        return flag;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        this.binder = binder;
        statusMessage = fetchRemoteString();
        serviceEnabled = queryRemoteFlag();
        // Unbinding straight after the reads makes each connection one-shot, so a later read needs
        // another bindRemoteService call.
        unbindRemoteService();
    }

    public final void unbindRemoteService() {
        try {
            this.appContext.getApplicationContext().unbindService(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.binder = null;
    }
}
