package push.messages;

import net.sydalor.ParsedResponseCallback;
import net.sydalor.ErrorCallback;
import net.sydalor.ResultCallback;

import app.network2.BindDeviceRequest;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Push message persist interactor.
 *
 */

public class PushMessageStore {

    /**
     * Gets unsent messages that have not expired yet, newest first.
     * @param context The context object.
     * @return List of pushmodel.PushMessage.
     */
    public static synchronized List<pushmodel.PushMessage> loadUnsentMessages(Context context) {

        List<pushmodel.PushMessage> result = new ArrayList<pushmodel.PushMessage>();

        long now = System.currentTimeMillis() / 1000;
        String where = "msg_status=-1 AND msg_localexpire > " +
                now;

        SQLiteDatabase database = pushdb.DatabaseProvider.getReadableDatabase(context);

        if (database != null) {
            Cursor cursor = database.query("push_messages",
                    null /*columns*/,
                    where,/*where clause*/
                    null /* where args */,
                    null/* no group */,
                    null,/*no having */
                    "msg_servertime desc");
            if (cursor != null) {

                if (cursor.moveToFirst()) {

                    do {
                        pushmodel.PushMessage msg = pushmodel.PushMessage.fromCursor(cursor);
                        if (null != msg)
                            result.add(msg);
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        }

        return result;
    }

    /**
     * Marks one sent.
     * @param context The context object.
     * @param message The pushmodel.PushMessage object.
     * @return the boolean result.
     */
    public static boolean markOneSent(Context context, pushmodel.PushMessage message) {
        if (null == message)
            return false;
        List<pushmodel.PushMessage> messages = new ArrayList<pushmodel.PushMessage>(1);
        messages.add(message);
        return markAllSent(context, messages);
    }

    /**
     * Register device for JPush, storing the client id under "_client_id_jpush".
     * @param context The context object.
     * @param clientId The clientId string.
     * @param registrationId The registrationId string.
     * @param callback The callback to call.
     */
    public static void registerDeviceJpush(Context context, String clientId, String registrationId,
                                           ParsedResponseCallback callback) {
        if (TextUtils.isEmpty(registrationId) || registrationId.length() >= 512) {
            if (callback != null) {
                callback.onError(new pusherror.RegistrationException(
                                "Registration id is invalid : " + registrationId));
            }
            return;
        }

        final ResultCallback results = callback != null ? callback.getResponseCallback() : null;
        final ErrorCallback errors = callback != null ? callback.getErrorCallback() : null;

        if (!TextUtils.isEmpty(clientId))
            prefs.PrefsStore.putString("_client_id_jpush", clientId);

        pushinit.PushInitializer.submit(new BindDeviceRequest(context, clientId, registrationId, results, errors, true));
    }

    /**
     * Register device.
     * Unlike {@link #registerDeviceJpush(Context, String, String, ParsedResponseCallback)},
     * the client id is stored under "_client_id".
     *
     * @param context The context object.
     * @param clientId The clientId string.
     * @param registrationId The registrationId string.
     * @param callback The callback to call.
     */
    public static void registerDevice(Context context, String clientId, String registrationId,
                                      ParsedResponseCallback callback) {
        if (TextUtils.isEmpty(registrationId) || registrationId.length() >= 512) {
            if (callback != null)
                callback.onError(new pusherror.RegistrationException(
                        "Registration id is invalid : " + registrationId));
            return;
        }

        final ResultCallback results = callback != null ? callback.getResponseCallback() : null;
        final ErrorCallback errors = callback != null ? callback.getErrorCallback() : null;

        if (!TextUtils.isEmpty(clientId))
            prefs.PrefsStore.putString("_client_id", clientId);

        pushinit.PushInitializer.submit(new BindDeviceRequest(context, clientId, registrationId, results, errors));
    }

    /**
     * Marks all sent.
     * @param context The context object.
     * @param messages The list of pushmodel.PushMessage objects.
     * @return the boolean result.
     */
    public static boolean markAllSent(Context context, List<pushmodel.PushMessage> messages) {
        if (null == messages)
            return false;

        for (pushmodel.PushMessage m : messages) {
            if (m.messageId < 0)
                continue;

            markSent(context, m);
        }

        return true;
    }

    /**
     * Mark sent.
     * @param context The context object.
     * @param message The pushmodel.PushMessage object.
     */
    public static synchronized void markSent(Context context, pushmodel.PushMessage message) {
        ContentValues values = new ContentValues();
        values.put("msg_status", Integer.valueOf(1));

        SQLiteDatabase database = pushdb.DatabaseProvider.getWritableDatabase(context);

        if (database != null) {
            try {
                database.update("push_messages", values,
                        "" + message.messageId + " and msg_status=-1", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
