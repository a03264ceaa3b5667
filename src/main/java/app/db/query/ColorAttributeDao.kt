/*
 * Reads and writes ColorAttributeEntity rows. Insert hands the entity to a ColorInsertAdapter of
 * kind 0 inside a write transaction. The paged read prepares its own statement on a read-only
 * connection and maps each row back by column name.
 */
package app.db.query

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.melnelia.shared.data.db.entity.ColorAttributeEntity

class ColorAttributeDao(val database: RoomDatabase) {
    val insertAdapter = ColorInsertAdapter(0)

    suspend fun insert(entity: ColorAttributeEntity) {
        performSuspending(database, false, true) { insertAdapter.insert(it, entity) }
    }

    /**
     * Rows come back without ORDER BY, so paging relies on the order SQLite returns; an offset
     * past the last row gives an empty list.
     */
    suspend fun queryAllPagedSuspend(limit: Int, offset: Int): List<ColorAttributeEntity> =
        performSuspending(database, true, false) { connection ->
            val statement = connection.prepare("select * from ColorAttributeEntity limit ? offset ?")
            try {
                statement.bindLong(1, limit.toLong())
                statement.bindLong(2, offset.toLong())
                // List position i becomes c[i], so the constructor arguments below depend on this
                // order; a missing column throws before any row is read.
                val c = listOf(
                    "paintId", "lastModified", "totalDuration", "progress", "finished", "rewardAd", "receivedGift",
                    "waterMark", "hadPlay", "strengthenAdProgress", "strengthenAdShowed", "other", "unlock", "repair",
                    "hdVideo", "colorTotal", "original",
                ).map { getColumnIndexOrThrow(statement, it) }
                val result = mutableListOf<ColorAttributeEntity>()
                while (statement.step()) {
                    // Any non-zero stored flag, such as 2, reads as true; only 0 reads as false.
                    fun flag(i: Int) = statement.getLong(c[i]) != 0L
                    result.add(
                        ColorAttributeEntity(
                            statement.getText(c[0]), statement.getLong(c[1]), statement.getLong(c[2]),
                            statement.getLong(c[3]).toInt(), flag(4), flag(5), flag(6), flag(7), flag(8),
                            statement.getLong(c[9]).toInt(), flag(10), statement.getText(c[11]), flag(12), flag(13),
                            flag(14), statement.getLong(c[15]).toInt(), statement.getLong(c[16]).toInt(),
                        )
                    )
                }
                result
            } finally {
                statement.close()
            }
        }
}
