package app.analytics3;

import android.database.sqlite.SQLiteDatabase;

/** Table m_t: one row per config module, with its sync cooldown in minutes and last sync time. */
public final class MessageTableMigration implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public String getDatabaseName() {
        return "CREATE TABLE IF NOT EXISTS m_t (_id INTEGER PRIMARY KEY,m_n TEXT UNIQUE,m_i INTEGER,l_s_t INTEGER);";
    }
}
