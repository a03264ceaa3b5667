package app.db.query

import androidx.room.RoomDatabase

class ColorProgressDao(val database: RoomDatabase) {
    /**
     * Kind 1 makes the adapter write ColorProgressEntity rows.
     */
    val insertAdapter = ColorInsertAdapter(1)
}
