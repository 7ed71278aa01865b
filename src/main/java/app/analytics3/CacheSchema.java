/*
 * Implements DatabaseUpgrader with an upgrade step that does nothing. Its name accessor returns a
 * statement that creates table a only when the table does not already exist.
 */
package app.analytics3;

import android.database.sqlite.SQLiteDatabase;

public final class CacheSchema implements DatabaseUpgrader {
    public static final ConstructorTag constructorTag = new ConstructorTag((byte) 0);

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
    }

    @Override
    public final String getDatabaseName() {
        return "CREATE TABLE IF NOT EXISTS a (_id INTEGER PRIMARY KEY,k TEXT ,v BLOB,a INTEGER,v_c INTEGER,m_n TEXT,ut INTEGER);";
    }

    /**
     * Marker type with no state; the byte constructor only delegates to the empty one.
     */
    public static final class ConstructorTag {
        public ConstructorTag(byte b) {
            this();
        }

        public ConstructorTag() {
        }
    }

}
