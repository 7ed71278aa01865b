/*
 * Supplies the schema for the aa table, in which each p value is unique. getDatabaseName returns
 * this CREATE TABLE IF NOT EXISTS statement rather than a name. onUpgrade is empty, so this
 * upgrader runs no statements when the schema version changes.
 */
package app.analytics3;

import android.database.sqlite.SQLiteDatabase;

public final class AaTableMigration implements DatabaseUpgrader {

    public static final MigrationMarker companion = new MigrationMarker((byte) 0);

    public static final class MigrationMarker {
        public MigrationMarker(byte b) {
            this();
        }

        public MigrationMarker() {}
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public final String getDatabaseName() {
        return "CREATE TABLE IF NOT EXISTS aa (_id INTEGER PRIMARY KEY,p TEXT UNIQUE,vn TEXT,vc INTEGER,"
                + "d_u TEXT,d_m TEXT,d_s INTEGER,m_d TEXT,t1 TEXT,t2 TEXT,i_u TEXT,"
                + "b TEXT,a TEXT,f INTEGER,ts INTEGER,n_i_u TEXT,n_t1 TEXT,n_t2 TEXT,a_l TEXT,a_i TEXT,s INTEGER);";
    }
}
