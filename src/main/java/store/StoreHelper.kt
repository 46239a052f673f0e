/*
 * Creates the events table of a version 1 SQLite database; any upgrade drops and recreates it,
 * losing stored events.
 */
package store

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Opens the local event store's database and creates its table. */
class StoreHelper(context: Context, name: String?) : SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // Each row holds the backend name, wall and uptime timestamps in ms, and the payload blob.
        db.execSQL(
            "CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, " +
                "timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL)",
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS events")
        onCreate(db)
    }
}
