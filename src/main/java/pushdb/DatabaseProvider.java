/*
 * Keeps one SQLiteOpenHelper for the "push.db" database and creates the push_messages table the
 * first time the database opens. Readers and writers get their SQLiteDatabase through the static
 * getters, which all share the lazily made helper.
 */
package pushdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of received push messages.
 */
public final class DatabaseProvider {
    public static SQLiteOpenHelper helper;

    /**
     * Synchronized so that concurrent first calls build only one helper. It uses the application
     * context, so the helper never keeps a passed Activity alive.
     */
    public static synchronized SQLiteOpenHelper helper(Context context) {
        if (helper == null) {
            helper = new SQLiteOpenHelper(context.getApplicationContext(), "push.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // msg_status defaults to -1 for rows inserted without it. The schema is
                    // version 1, and onUpgrade does nothing.
                    db.execSQL("CREATE TABLE push_messages (msg_id INTEGER PRIMARY KEY, msg_channel INTEGER, "
                            + "msg_title TEXT, msg_content TEXT, msg_link TEXT, msg_trigger TEXT, msg_container INTEGER, "
                            + "msg_status INTEGER DEFAULT -1, msg_servertime INTEGER, msg_localexpire INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper;
    }

    /**
     * Opens through the shared helper. The first call with any context creates the helper, and
     * later calls reuse it.
     */
    public static SQLiteDatabase getReadableDatabase(Context context) {
        return helper(context).getReadableDatabase();
    }

    public static SQLiteDatabase getWritableDatabase(Context context) {
        return helper(context).getWritableDatabase();
    }
}
