package app.analytics3;

import android.database.sqlite.SQLiteDatabase;

/**
 * One table of the "cdb" database: the statement that creates it and its upgrade step.
 */
public interface DatabaseUpgrader {
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /** The CREATE TABLE statement of this table. */
    String getDatabaseName();
}
