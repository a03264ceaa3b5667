/*
 * Writes, counts, deletes and pages ColorProgressEntity rows. Inserts go through a
 * ColorInsertAdapter of kind 1, and the count and delete prepare their own statements. Both page
 * queries hand performSuspending a ColorProgressQuery as the connection block, differing only in
 * its first flag.
 */
package app.db.query

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.melnelia.shared.data.db.entity.ColorProgressEntity

class ColorProgressDao(val database: RoomDatabase) {
    val insertAdapter = ColorInsertAdapter(1)

    val db: RoomDatabase get() = database

    suspend fun insert(entity: ColorProgressEntity) {
        performSuspending(database, false, true) { insertAdapter.insert(it, entity) }
    }

    suspend fun queryCount(finished: Boolean): Int = performSuspending(database, true, false) { connection ->
        val statement = connection.prepare("select count(*) from ColorProgressEntity where finished = ?")
        try {
            statement.bindLong(1, if (finished) 1L else 0L)
            // count(*) always yields one row, so the 0 fallback only covers a step that returns
            // none.
            if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }

    suspend fun deleteCategory(paintId: String) {
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare("delete from ColorProgressEntity where paintId = ?")
            try {
                statement.bindText(1, paintId)
                // A single step runs the delete; a paintId with no rows changes nothing and raises
                // no error.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /** Works in progress only, newest first (My Gallery). */
    @Suppress("UNCHECKED_CAST")
    suspend fun QueryPage(limit: Int, offset: Int): List<ColorProgressEntity> =
        performSuspending(database, true, false, ColorProgressQuery(false, limit, offset) as (SQLiteConnection) -> List<ColorProgressEntity>)

    /** Finished works only, newest first. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadGalleryList(limit: Int, offset: Int): List<ColorProgressEntity> =
        performSuspending(database, true, false, ColorProgressQuery(true, limit, offset) as (SQLiteConnection) -> List<ColorProgressEntity>)
}
