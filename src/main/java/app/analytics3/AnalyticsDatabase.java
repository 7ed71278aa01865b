/*
 * Opens a SQLite database at version 3 with the SDK's context. The list of upgraders is copied at
 * construction, so later changes to the caller's list don't affect creation or upgrade.
 */
package app.analytics3;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.identity.SdkFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * The "cdb" database: each upgrader's statement creates its table, and each runs its own upgrade
 * step. Opening failures give null.
 */
public final class AnalyticsDatabase extends SQLiteOpenHelper {
    public static final int VERSION = 3;
    public final List<DatabaseUpgrader> upgraders;

    public AnalyticsDatabase(List<DatabaseUpgrader> upgraders, String name) {
        super(SdkFacade.getContext(), name, null, VERSION);
        this.upgraders = new ArrayList<>(upgraders);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (DatabaseUpgrader upgrader : upgraders) {
            // On first creation each upgrader's getDatabaseName result is run as SQL, in list
            // order.
            db.execSQL(upgrader.getDatabaseName());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (DatabaseUpgrader upgrader : upgraders) {
            // Every upgrader gets the same old and new versions and must skip steps that don't
            // concern it; going from 1 to 3 calls each once with 1 and 3.
            upgrader.onUpgrade(db, oldVersion, newVersion);
        }
    }

    public SQLiteDatabase openWritable() {
        try {
            // Opening can run onCreate or onUpgrade; any exception there, such as a disk or SQL
            // failure, becomes null, so callers must check the result.
            return getWritableDatabase();
        } catch (Exception e) {
            return null;
        }
    }

    public SQLiteDatabase openReadable() {
        try {
            return getReadableDatabase();
        } catch (Exception e) {
            return null;
        }
    }
}
