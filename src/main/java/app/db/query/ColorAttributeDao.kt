package app.db.query

import androidx.room.RoomDatabase

class ColorAttributeDao(val database: RoomDatabase) {
    /**
     * Kind 0 makes the adapter write ColorAttributeEntity rows.
     */
    val insertAdapter = ColorInsertAdapter(0)
}
