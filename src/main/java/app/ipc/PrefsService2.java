/*
 * Defines a one-method binder interface that sends a string key and value to another component. It
 * follows the usual Stub and Proxy pattern: Stub.asInterface takes an IBinder and returns either
 * an implementation in the same process or a Proxy2, which packs each call into a Parcel
 * transaction.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.codec.StringCodec;

public interface PrefsService2 extends IInterface {
   void putStringPair(String key, String value) throws RemoteException;

   public abstract static class Stub extends Binder implements PrefsService2 {
      public static final String descriptor = StringCodec.decode(new byte[]{}, new byte[]{});

      public static PrefsService2 asInterface(IBinder service) {
         if (service == null) {
            return null;
         } else {
            // Looks for an implementation in this process that is registered under the decoded
            // descriptor. A match skips parceling entirely.
            IInterface localIface = service.queryLocalInterface(descriptor);
            if (localIface != null && localIface instanceof PrefsService2) {
               return (PrefsService2) localIface;
            }
            return new Proxy2(service);
         }
      }

      public static final class Proxy2 implements PrefsService2 {
         public IBinder remote;

         public Proxy2(IBinder binder) {
            this.remote = binder;
         }

         @Override
         public final void putStringPair(String key, String value) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(StringCodec.decode(new byte[]{}, new byte[]{}));
               data.writeString(key);
               data.writeString(value);
               // Transaction code 1 with flags 0 is a synchronous call, so this blocks until the
               // other side replies. readException then rethrows any exception that side wrote
               // into the reply.
               this.remote.transact(1, data, reply, 0);
               reply.readException();
            } finally {
               // Both parcels go back to the pool even when transact or readException throws.
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public final IBinder asBinder() {
            return this.remote;
         }
      }
   }
}
