/*
 * Binder interface for a key/value store split by namespace, with the usual Stub and Proxy pair.
 * The Proxy writes the interface token, then the namespace, then the call's own arguments into a
 * parcel. The Stub checks the token, reads the namespace, then reads the same arguments in the
 * same order, and writes a no-exception marker before any result. The transaction codes and the
 * argument order must match on both sides of the binder. Results come back in the reply parcel,
 * which the caller reads and then recycles.
 */
package app.ipc;

import android.database.CursorWindow;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Key/value preferences by namespace, served through a binder.
 */
public interface KeyValueStore extends IInterface {

    long getLong(String namespace, String key, long defaultValue) throws RemoteException;

    boolean getBoolean(String namespace, String key, boolean defaultValue) throws RemoteException;

    int getInt(String namespace, String key, int defaultValue) throws RemoteException;

    String getString(String namespace, String key, String defaultValue) throws RemoteException;

    List<String> getStringList(String namespace, String key) throws RemoteException;

    void putLong(String namespace, String key, long value) throws RemoteException;

    void putBoolean(String namespace, String key, boolean value) throws RemoteException;

    void putInt(String namespace, String key, int value) throws RemoteException;

    void putString(String namespace, String key, String value) throws RemoteException;

    void putStringList(String namespace, String key, List<String> values) throws RemoteException;

    void remove(String namespace, String key) throws RemoteException;

    void clearNamespace(String namespace) throws RemoteException;

    void putBundle(String namespace, Bundle bundle) throws RemoteException;

    /** All values of the namespace as a marshalled Bundle in the first cell. */
    CursorWindow getCursorWindow(String namespace) throws RemoteException;

    abstract class Stub extends Binder implements KeyValueStore {
        /**
         * Written by the proxy and enforced by the stub; a mismatch makes enforceInterface throw.
         */
        public static final String DESCRIPTOR = "app.ipc.KeyValueStore";

        /**
         * The codes are consecutive, so onTransact can reject anything outside GET_LONG through
         * GET_CURSOR_WINDOW with one range check. A new call must be appended after
         * GET_CURSOR_WINDOW, and that bound updated to match.
         */
        public static final int GET_LONG = FIRST_CALL_TRANSACTION;
        public static final int GET_BOOLEAN = FIRST_CALL_TRANSACTION + 1;
        public static final int GET_INT = FIRST_CALL_TRANSACTION + 2;
        public static final int GET_STRING = FIRST_CALL_TRANSACTION + 3;
        public static final int GET_STRING_LIST = FIRST_CALL_TRANSACTION + 4;
        public static final int PUT_LONG = FIRST_CALL_TRANSACTION + 5;
        public static final int PUT_BOOLEAN = FIRST_CALL_TRANSACTION + 6;
        public static final int PUT_INT = FIRST_CALL_TRANSACTION + 7;
        public static final int PUT_STRING = FIRST_CALL_TRANSACTION + 8;
        public static final int PUT_STRING_LIST = FIRST_CALL_TRANSACTION + 9;
        public static final int REMOVE = FIRST_CALL_TRANSACTION + 10;
        public static final int CLEAR_NAMESPACE = FIRST_CALL_TRANSACTION + 11;
        public static final int PUT_BUNDLE = FIRST_CALL_TRANSACTION + 12;
        public static final int GET_CURSOR_WINDOW = FIRST_CALL_TRANSACTION + 13;

        public Stub() {
            // Attaching the interface lets queryLocalInterface return this object to callers in
            // the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Callers in the same process get the store itself with no parceling; others get a Proxy
         * around the binder; a null binder gives null.
         */
        public static KeyValueStore asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof KeyValueStore) {
                return (KeyValueStore) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor query is answered before the range check, because its code lies
            // outside the call range.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside the range go to Binder's default handling.
            if (code < GET_LONG || code > GET_CURSOR_WINDOW) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // Every call's namespace is the first string after the token, so it is read once here
            // for all cases.
            String namespace = data.readString();
            switch (code) {
                case GET_LONG:
                    // Reads follow the proxy's write order: key first, then the default.
                    long longValue = getLong(namespace, data.readString(), data.readLong());
                    reply.writeNoException();
                    reply.writeLong(longValue);
                    return true;
                case GET_BOOLEAN:
                    // Booleans travel as ints, and any non-zero value means true.
                    boolean boolValue = getBoolean(namespace, data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(boolValue ? 1 : 0);
                    return true;
                case GET_INT:
                    int intValue = getInt(namespace, data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    return true;
                case GET_STRING:
                    String stringValue = getString(namespace, data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(stringValue);
                    return true;
                case GET_STRING_LIST:
                    List<String> list = getStringList(namespace, data.readString());
                    reply.writeNoException();
                    reply.writeStringList(list);
                    return true;
                // Put, remove and clear cases break instead of returning, and share the
                // no-exception reply written after the switch.
                case PUT_LONG:
                    putLong(namespace, data.readString(), data.readLong());
                    break;
                case PUT_BOOLEAN:
                    putBoolean(namespace, data.readString(), data.readInt() != 0);
                    break;
                case PUT_INT:
                    putInt(namespace, data.readString(), data.readInt());
                    break;
                case PUT_STRING:
                    putString(namespace, data.readString(), data.readString());
                    break;
                case PUT_STRING_LIST:
                    // Reads the list in the form writeStringList wrote it on the proxy side.
                    putStringList(namespace, data.readString(), data.createStringArrayList());
                    break;
                case REMOVE:
                    remove(namespace, data.readString());
                    break;
                case CLEAR_NAMESPACE:
                    clearNamespace(namespace);
                    break;
                case PUT_BUNDLE:
                    // The bundle is read with this class's loader, so parcelable values inside it
                    // resolve against classes that loader can see.
                    putBundle(namespace, data.readBundle(getClass().getClassLoader()));
                    break;
                // After the range check, GET_CURSOR_WINDOW is the only code that reaches default.
                default:
                    CursorWindow window = getCursorWindow(namespace);
                    reply.writeNoException();
                    // A leading int marks presence: 0 for null, or 1 followed by the window, which
                    // is the form the proxy reads back.
                    if (window == null) {
                        reply.writeInt(0);
                    } else {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the window as a return value, so it
                        // can release its reference once written.
                        window.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    return true;
            }
            // The no-exception marker for calls that return nothing else.
            reply.writeNoException();
            return true;
        }

        /** Calls a store in another process. */
        public static class Proxy implements KeyValueStore {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /** Sends a call whose arguments the writer adds after the namespace; returns the reply. */
            public Parcel call(int code, String namespace, Writer writer) throws RemoteException {
                // Both parcels come from the pool. data is recycled in finally, while reply is
                // handed to the caller on success, and the caller must recycle it after reading.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(namespace);
                    writer.write(data);
                    // Flags 0 makes this a blocking two-way call that waits for the reply.
                    remote.transact(code, data, reply, 0);
                    // Reads the marker the stub writes with writeNoException, and rethrows any
                    // exception the remote side reported instead.
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            /**
             * Writes one call's arguments after the namespace, in the order the stub reads them.
             */
            public interface Writer {
                void write(Parcel data);
            }

            @Override
            public long getLong(String namespace, final String key, final long defaultValue) throws RemoteException {
                // For example, getLong("prefs", "count", 0) sends the token, "prefs", "count" and
                // 0L, then reads one long back.
                Parcel reply = call(GET_LONG, namespace, data -> {
                    data.writeString(key);
                    data.writeLong(defaultValue);
                });
                long value = reply.readLong();
                reply.recycle();
                return value;
            }

            @Override
            public boolean getBoolean(String namespace, final String key, final boolean defaultValue) throws RemoteException {
                Parcel reply = call(GET_BOOLEAN, namespace, data -> {
                    data.writeString(key);
                    data.writeInt(defaultValue ? 1 : 0);
                });
                boolean value = reply.readInt() != 0;
                reply.recycle();
                return value;
            }

            @Override
            public int getInt(String namespace, final String key, final int defaultValue) throws RemoteException {
                Parcel reply = call(GET_INT, namespace, data -> {
                    data.writeString(key);
                    data.writeInt(defaultValue);
                });
                int value = reply.readInt();
                reply.recycle();
                return value;
            }

            @Override
            public String getString(String namespace, final String key, final String defaultValue) throws RemoteException {
                Parcel reply = call(GET_STRING, namespace, data -> {
                    data.writeString(key);
                    data.writeString(defaultValue);
                });
                String value = reply.readString();
                reply.recycle();
                return value;
            }

            @Override
            public List<String> getStringList(String namespace, final String key) throws RemoteException {
                Parcel reply = call(GET_STRING_LIST, namespace, data -> data.writeString(key));
                // A null list written by the stub comes back as null, since writeStringList marks
                // it with -1.
                List<String> value = reply.createStringArrayList();
                reply.recycle();
                return value;
            }

            @Override
            public void putLong(String namespace, final String key, final long value) throws RemoteException {
                // Puts read nothing from the reply beyond readException in call, so the reply is
                // recycled at once.
                call(PUT_LONG, namespace, data -> {
                    data.writeString(key);
                    data.writeLong(value);
                }).recycle();
            }

            @Override
            public void putBoolean(String namespace, final String key, final boolean value) throws RemoteException {
                call(PUT_BOOLEAN, namespace, data -> {
                    data.writeString(key);
                    data.writeInt(value ? 1 : 0);
                }).recycle();
            }

            @Override
            public void putInt(String namespace, final String key, final int value) throws RemoteException {
                call(PUT_INT, namespace, data -> {
                    data.writeString(key);
                    data.writeInt(value);
                }).recycle();
            }

            @Override
            public void putString(String namespace, final String key, final String value) throws RemoteException {
                call(PUT_STRING, namespace, data -> {
                    data.writeString(key);
                    data.writeString(value);
                }).recycle();
            }

            @Override
            public void putStringList(String namespace, final String key, final List<String> values) throws RemoteException {
                call(PUT_STRING_LIST, namespace, data -> {
                    data.writeString(key);
                    data.writeStringList(values);
                }).recycle();
            }

            @Override
            public void remove(String namespace, final String key) throws RemoteException {
                call(REMOVE, namespace, data -> data.writeString(key)).recycle();
            }

            @Override
            public void clearNamespace(String namespace) throws RemoteException {
                // Clearing sends no argument beyond the namespace.
                call(CLEAR_NAMESPACE, namespace, data -> { }).recycle();
            }

            @Override
            public void putBundle(String namespace, final Bundle bundle) throws RemoteException {
                call(PUT_BUNDLE, namespace, data -> data.writeBundle(bundle)).recycle();
            }

            @Override
            public CursorWindow getCursorWindow(String namespace) throws RemoteException {
                Parcel reply = call(GET_CURSOR_WINDOW, namespace, data -> { });
                // Reads the presence int the stub writes before the window itself.
                CursorWindow window = reply.readInt() != 0 ? CursorWindow.CREATOR.createFromParcel(reply) : null;
                reply.recycle();
                return window;
            }
        }
    }
}
