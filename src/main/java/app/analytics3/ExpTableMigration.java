/*
 * Keeps the exp table in the schema. getDatabaseName returns its CREATE TABLE IF NOT EXISTS
 * statement, and onUpgrade runs the same statement when upgrading from a version below 3.
 */
package app.analytics3;

import android.database.sqlite.SQLiteDatabase;

public final class ExpTableMigration implements DatabaseUpgrader {

    public static final MigrationMarker companion = new MigrationMarker((byte) 0);

    public static final class MigrationMarker {
        public MigrationMarker(byte b) {
            this();
        }

        public MigrationMarker() {}
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade from version 2 to 4 creates the table; from version 3 onward nothing runs,
        // and IF NOT EXISTS makes a rerun harmless.
        if (oldVersion < 3) {
            db.execSQL("CREATE TABLE IF NOT EXISTS exp (fid TEXT, lid TEXT, vid TEXT, et INTEGER, cfg TEXT, wo INTEGER);");
        }
    }

    @Override
    public final String getDatabaseName() {
        return "CREATE TABLE IF NOT EXISTS exp (fid TEXT, lid TEXT, vid TEXT, et INTEGER, cfg TEXT, wo INTEGER);";
    }
}
