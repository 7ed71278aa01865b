/*
 * Routes typed preference reads and writes, each keyed by namespace and key, through a
 * KeyValueStore binder obtained from getRemote. If no store is returned, or the call throws
 * RemoteException or SecurityException, a read falls back to the local SharedPreferences from
 * PrefsHelper instead of failing. Writes have no local fallback: they return false when no store
 * is found or a RemoteException occurs. A single lazily built PrefsService is held in a static
 * field, and serviceResolver returns it for one decoded service name.
 */
package app.ipc;

import android.content.Context;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.codec.StringCodec;
import app.json.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RemotePrefs {
   /**
    * Returns the shared PrefsService binder only when the requested name equals the decoded name.
    * Every other name gets null.
    */
   public static final org.homeplanet.coreservice.JJJL_2.Lll111J_2 serviceResolver = new org.homeplanet.coreservice.JJJL_2.Lll111J_2() {
      @Override
      public final IBinder JJJL(Context context, String service) {
         return StringCodec.decode(new byte[]{}, new byte[]{}).equals(service) ? imageLoaderOf(context) : null;
      }
   };
   /**
    * Set once by getImageLoader. It is read without the lock on the fast path.
    */
   public static PrefsService imageLoader;

   @Deprecated
   public static void legacyPutLong(Context context, String namespace, String key, long value) {
      putLong(context, namespace, key, value);
   }

   public static long getLong(Context context, String namespace, String key, long defaultValue) {
      // A RemoteException or SecurityException thrown by the lookup or by the call falls through
      // to the local preferences. Either side returns defaultValue for a missing key.
      try {
         KeyValueStore remote = getRemote(context);
         if (remote != null) {
            return remote.getLong(namespace, key, defaultValue);
         }
      } catch (RemoteException e) {
      } catch (SecurityException e) {
      }

      return PrefsHelper.getPrefs(context, namespace).getLong(key, defaultValue);
   }

   @Deprecated
   public static void legacyPutBoolean(Context context, String namespace, String key, boolean value) {
      putBoolean(context, namespace, key, value);
   }

   public static boolean getBoolean(Context context, String namespace, String key, boolean defaultValue) {
      try {
         KeyValueStore remote = getRemote(context);
         if (remote != null) {
            return remote.getBoolean(namespace, key, defaultValue);
         }
      } catch (RemoteException e) {
      } catch (SecurityException e) {
      }

      return PrefsHelper.getPrefs(context, namespace).getBoolean(key, defaultValue);
   }

   /**
    * These numbered variants pass their arguments unchanged to the plain getters.
    */
   public static boolean getBoolean5(Context context, String namespace, String key, boolean defaultValue) {
      return getBoolean(context, namespace, key, defaultValue);
   }

   public static int getInt6(Context context, String namespace, String key, int defaultValue) {
      return getInt(context, namespace, key, defaultValue);
   }

   public static long getLong6(Context context, String namespace, String key, long defaultValue) {
      return getLong(context, namespace, key, defaultValue);
   }

   public static String getString7(Context context, String namespace, String key, String defaultValue) {
      return getString(context, namespace, key, defaultValue);
   }

   public static int getInt(Context context, String namespace, String key, int defaultValue) {
      try {
         KeyValueStore remote = getRemote(context);
         if (remote != null) {
            return remote.getInt(namespace, key, defaultValue);
         }
      } catch (RemoteException e) {
      } catch (SecurityException e) {
      }

      return PrefsHelper.getPrefs(context, namespace).getInt(key, defaultValue);
   }

   public static List<String> getStringList(Context context, String namespace, String key) {
      try {
         KeyValueStore remote = getRemote(context);
         if (remote != null) {
            return remote.getStringList(namespace, key);
         }
      } catch (RemoteException e) {
      } catch (SecurityException e) {
      }

      // On the local path a missing or empty set gives null, not an empty list. A non-empty set is
      // copied into a new ArrayList in the set's iteration order.
      Set<String> value = PrefsHelper.getPrefs(context, namespace).getStringSet(key, null);
      if (value != null && !value.isEmpty()) {
         ArrayList<String> list = new ArrayList<>();
         list.addAll(value);
         return list;
      } else {
         return null;
      }
   }

   @Deprecated
   public static void legacyPutInt(Context context, String namespace, String key, int value) {
      putInt(context, namespace, key, value);
   }

   public static String getString(Context context, String namespace, String key, String defaultValue) {
      try {
         KeyValueStore remote = getRemote(context);
         if (remote != null) {
            return remote.getString(namespace, key, defaultValue);
         }
      } catch (RemoteException e) {
      } catch (SecurityException e) {
      }

      return PrefsHelper.getPrefs(context, namespace).getString(key, defaultValue);
   }

   /**
    * Uses resolveService, so the lookup is tried twice before giving up. SecurityException is not
    * caught here and reaches the caller.
    */
   public static boolean putLong(Context context, String namespace, String key, long value) {
      try {
         KeyValueStore remote = resolveService(context);
         if (remote != null) {
            remote.putLong(namespace, key, value);
            // true only means the remote call returned without a RemoteException. The value is not
            // read back.
            return true;
         }
      } catch (RemoteException e) {
      }

      return false;
   }

   public static boolean putStringList(Context context, String namespace, String key, List<String> values) {
      try {
         KeyValueStore remote = resolveService(context);
         if (remote != null) {
            remote.putStringList(namespace, key, values);
            return true;
         }
      } catch (RemoteException e) {
      }

      return false;
   }

   public static boolean putBoolean(Context context, String namespace, String key, boolean value) {
      try {
         KeyValueStore remote = resolveService(context);
         if (remote != null) {
            remote.putBoolean(namespace, key, value);
            return true;
         }
      } catch (RemoteException e) {
      }

      return false;
   }

   public static boolean putString(Context context, String namespace, String key, String value) {
      try {
         KeyValueStore remote = resolveService(context);
         if (remote != null) {
            remote.putString(namespace, key, value);
            return true;
         }
      } catch (RemoteException e) {
      }

      return false;
   }

   @Deprecated
   public static void legacyPutStringList(Context context, String namespace, String key, List<String> values) {
      putStringList(context, namespace, key, values);
   }

   public static boolean putInt(Context context, String namespace, String key, int value) {
      try {
         KeyValueStore remote = resolveService(context);
         if (remote != null) {
            remote.putInt(namespace, key, value);
            return true;
         }
      } catch (RemoteException e) {
      }

      return false;
   }

   // Looks the remote store up a second time if the first lookup fails.
   public static KeyValueStore resolveService(Context context) {
      KeyValueStore remote = getRemote(context);
      return remote != null ? remote : getRemote(context);
   }

   /**
    * Removal, clearing and sendEvent look the store up only once and report no result. When no
    * store is found, nothing happens locally either.
    */
   public static void remove(Context context, String namespace, String key) {
      try {
         KeyValueStore remote = getRemote(context);
         if (remote != null) {
            remote.remove(namespace, key);
         }
      } catch (RemoteException e) {
      }

   }

   public static void clearPrefs(Context context, String namespace) {
      try {
         KeyValueStore remote = getRemote(context);
         if (remote != null) {
            remote.clearNamespace(namespace);
         }
      } catch (RemoteException e) {
      }

   }

   /**
    * Passes the bundle unchanged to the store's putBundle under the namespace.
    */
   public static void sendEvent(Context context, String namespace, Bundle payload) {
      try {
         KeyValueStore remote = getRemote(context);
         if (remote != null) {
            remote.putBundle(namespace, payload);
         }
      } catch (RemoteException e) {
      }

   }

   public static Map<String, ?> readAllPrefs(Context context, String namespace) {
      // When PrefsService.initialized is set, the local file is read directly and the binder is
      // bypassed.
      if (PrefsService.initialized) {
         return context.getSharedPreferences(namespace, Context.MODE_PRIVATE).getAll();
      } else {
         KeyValueStore remote = getRemote(context);
         if (remote == null) {
            return null;
         } else {
            CursorWindow cursor = null;

            try {
               // Once a cursor window is obtained, finally closes it on every path, including the
               // early returns.
               cursor = remote.getCursorWindow(namespace);
               if (cursor != null) {
                  // The remote side ships all values as a marshalled Bundle in the first cell.
                  byte[] bytes = cursor.getBlob(0, 0);
                  // If there is no cursor, no blob or no key set, the method ends at the final
                  // null.
                  if (bytes != null) {
                     Parcel unmarshall = Parcel.obtain();
                     // unmarshall copies the raw bytes in, and the position must be rewound to 0
                     // before the Bundle can be read from the start.
                     unmarshall.unmarshall(bytes, 0, bytes.length);
                     unmarshall.setDataPosition(0);
                     Bundle bundle = Bundle.CREATOR.createFromParcel(unmarshall);
                     unmarshall.recycle();
                     // Copies every key and value into a new HashMap, so callers get a plain Map
                     // rather than the Bundle.
                     Map<String, Object> map = new HashMap<>();
                     Set<String> keys = bundle.keySet();
                     if (keys != null) {
                        for (String key : keys) {
                           Object value = bundle.get(key);
                           map.put(key, value);
                        }

                        return map;
                     }
                  }
               }
            } catch (RemoteException e) {
               // A RemoteException gives null. Other exceptions are not caught here.
               return null;
            } finally {
               if (cursor != null) {
                  cursor.close();
               }

            }

            return null;
         }
      }
   }

   /**
    * Passes the context, a decoded service name and an adapter that turns the returned IBinder
    * into a KeyValueStore through its Stub. The result is cast and may be null, and every caller
    * checks for that.
    */
   public static KeyValueStore getRemote(Context context) {
      return (KeyValueStore) org.homeplanet.coreservice.JJJL_2.ji1111i(context,
            StringCodec.decode(new byte[]{}, new byte[]{}),
            new org.homeplanet.coreservice.JJJL_2.lJLlIllJj_2() {
               @Override
               public final IInterface JJJL(IBinder binder) {
                  return KeyValueStore.Stub.asInterface(binder);
               }
            });
   }

   public static void register(Context context) {
      // Hands serviceResolver to JJJL_2.l11l1. The context argument is not used.
      org.homeplanet.coreservice.JJJL_2.l11l1(serviceResolver);
   }

   /**
    * Creates the PrefsService under the class lock and checks the field again inside it, so a
    * thread that waited does not build a second one. It uses the application context, or the given
    * context when getApplicationContext returns null.
    */
   public static final PrefsService getImageLoader(Context context) {
      if (imageLoader == null) {
         synchronized (RemotePrefs.class) {
            if (imageLoader == null) {
               Context app = context.getApplicationContext();
               if (app == null) {
                  app = context;
               }

               imageLoader = new PrefsService(app);
            }
         }
      }

      return imageLoader;
   }

   /**
    * Alias for getImageLoader, used by serviceResolver.
    */
   public static PrefsService imageLoaderOf(Context context) {
      return getImageLoader(context);
   }
}
