/*
 * Supplies the INSERT statement and parameter bindings that Room's EntityInsertAdapter uses for
 * two color tables, picked by kind: 0 selects ColorAttributeEntity and every other value selects
 * ColorProgressEntity. createQuery and bind must agree on kind, since each bind index follows the
 * column order in the chosen SQL.
 */
package app.db.query

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import com.melnelia.shared.data.db.entity.ColorProgressEntity

/** Inserts a ColorAttributeEntity when [kind] is 0, otherwise a ColorProgressEntity. */
class ColorInsertAdapter(val kind: Int) : EntityInsertAdapter<Any>() {
    override fun createQuery(): String = when (kind) {
        // INSERT OR REPLACE means a row that clashes on a unique or primary key is deleted and
        // replaced, rather than raising a conflict error.
        0 -> "INSERT OR REPLACE INTO `ColorAttributeEntity` (`paintId`,`lastModified`,`totalDuration`,`progress`,`finished`,`rewardAd`,`receivedGift`,`waterMark`,`hadPlay`,`strengthenAdProgress`,`strengthenAdShowed`,`other`,`unlock`,`repair`,`hdVideo`,`colorTotal`,`original`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `ColorProgressEntity` (`paintId`,`lastModified`,`finished`,`colorJson`) VALUES (?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, value: Any) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if an entity of the other type is passed to
                // an adapter of this kind.
                value as ColorAttributeEntity
                statement.bindText(1, value.paintId)
                statement.bindLong(2, value.lastModified)
                statement.bindLong(3, value.totalDuration)
                statement.bindLong(4, value.progress.toLong())
                // Booleans are written as 1 or 0, the same encoding the DAO readers and the
                // finished filter compare against; Int fields are widened to Long.
                statement.bindLong(5, if (value.finished) 1L else 0L)
                statement.bindLong(6, if (value.rewardAd) 1L else 0L)
                statement.bindLong(7, if (value.receivedGift) 1L else 0L)
                statement.bindLong(8, if (value.waterMark) 1L else 0L)
                statement.bindLong(9, if (value.hadPlay) 1L else 0L)
                statement.bindLong(10, value.strengthenAdProgress.toLong())
                statement.bindLong(11, if (value.strengthenAdShowed) 1L else 0L)
                statement.bindText(12, value.other)
                statement.bindLong(13, if (value.unlock) 1L else 0L)
                statement.bindLong(14, if (value.repair) 1L else 0L)
                statement.bindLong(15, if (value.hdVideo) 1L else 0L)
                statement.bindLong(16, value.colorTotal.toLong())
                statement.bindLong(17, value.original.toLong())
            }
            else -> {
                value as ColorProgressEntity
                statement.bindText(1, value.paintId)
                statement.bindLong(2, value.lastModified)
                statement.bindLong(3, if (value.finished) 1L else 0L)
                statement.bindText(4, value.colorJson)
            }
        }
    }
}
