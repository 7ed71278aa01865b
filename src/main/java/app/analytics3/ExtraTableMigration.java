/*
 * Gives the statement that makes table f; IF NOT EXISTS lets it run against a database that
 * already has the table, and the unique f_n lets FileDao's replace-on-conflict inserts swap a
 * file's row by name.
 */
package app.analytics3;

import android.database.sqlite.SQLiteDatabase;

/** Table f: one row per downloaded config file. */
public final class ExtraTableMigration implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public String getDatabaseName() {
        return "CREATE TABLE IF NOT EXISTS f (_id INTEGER PRIMARY KEY,f_n TEXT UNIQUE,f_f_n TEXT,fs INTEGER,st INTEGER,d_u TEXT,d_m TEXT,d_s INTEGER,m_d TEXT,a TEXT,v_c INTEGER);";
    }
}
