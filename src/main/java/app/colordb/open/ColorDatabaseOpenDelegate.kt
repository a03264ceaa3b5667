/*
 * Describes to Room the version 3 schema of two tables keyed by paintId, ColorProgressEntity and
 * ColorAttributeEntity, and supplies the hooks Room runs while opening the database.
 * createAllTables builds a fresh file and dropAllTables removes both tables. onValidateSchema
 * compares the tables on disk with the expected shape. The identity hash given to the constructor
 * is the same literal that createAllTables stores in room_master_table, so the two must change
 * together whenever the schema changes.
 */
package app.colordb.open

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.melnelia.shared.data.db.MyDatabase_Impl

class ColorDatabaseOpenDelegate(
    val database: MyDatabase_Impl,
) : RoomOpenDelegate(
    version = 3,
    identityHash = "1795a6ac4988c0d5ef51614575e21f44",
    legacyIdentityHash = "af3e2a687b86cba5ffe7749065e103e5",
) {

    /**
     * Runs before migrations and clears Room's full-text-search sync triggers from the connection.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Expected columns in declaration order. Each Column gives the name, SQL type, not-null
        // flag, primary-key position, default value (none here) and a source marker. Position 1
        // makes paintId the sole key, and 0 keeps a column out of the key. This must match the
        // CREATE statement in createAllTables column for column.
        val progressColumns = linkedMapOf(
            "paintId" to TableInfo.Column("paintId", "TEXT", true, 1, null, 1),
            "lastModified" to TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1),
            "finished" to TableInfo.Column("finished", "INTEGER", true, 0, null, 1),
            "colorJson" to TableInfo.Column("colorJson", "TEXT", true, 0, null, 1)
        )
        val progressForeignKeys = mutableSetOf<TableInfo.ForeignKey>()
        val progressIndices = mutableSetOf<TableInfo.Index>()
        val progressExpected = TableInfo("ColorProgressEntity", progressColumns, progressForeignKeys, progressIndices)
        // Reads the table as it exists on this connection so it can be compared field by field
        // with the expected shape.
        val progressFound =
            TableInfo.read(connection, "ColorProgressEntity")
        // Any difference in columns, foreign keys or indices fails validation at once, and the
        // second table is then not checked. The message prints both descriptions so the mismatch
        // can be compared by eye.
        if (!progressExpected.equals(progressFound)) {
            return ValidationResult(
                false,
                "ColorProgressEntity(com.melnelia.shared.data.db.entity.ColorProgressEntity).\n Expected:\n$progressExpected\n Found:\n$progressFound"
            )
        }
        // Same check for the seventeen-column attribute table. Any column change to it must be
        // mirrored here and in createAllTables.
        val attributeColumns = linkedMapOf(
            "paintId" to TableInfo.Column("paintId", "TEXT", true, 1, null, 1),
            "lastModified" to TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1),
            "totalDuration" to TableInfo.Column("totalDuration", "INTEGER", true, 0, null, 1),
            "progress" to TableInfo.Column("progress", "INTEGER", true, 0, null, 1),
            "finished" to TableInfo.Column("finished", "INTEGER", true, 0, null, 1),
            "rewardAd" to TableInfo.Column("rewardAd", "INTEGER", true, 0, null, 1),
            "receivedGift" to TableInfo.Column("receivedGift", "INTEGER", true, 0, null, 1),
            "waterMark" to TableInfo.Column("waterMark", "INTEGER", true, 0, null, 1),
            "hadPlay" to TableInfo.Column("hadPlay", "INTEGER", true, 0, null, 1),
            "strengthenAdProgress" to TableInfo.Column("strengthenAdProgress", "INTEGER", true, 0, null, 1),
            "strengthenAdShowed" to TableInfo.Column("strengthenAdShowed", "INTEGER", true, 0, null, 1),
            "other" to TableInfo.Column("other", "TEXT", true, 0, null, 1),
            "unlock" to TableInfo.Column("unlock", "INTEGER", true, 0, null, 1),
            "repair" to TableInfo.Column("repair", "INTEGER", true, 0, null, 1),
            "hdVideo" to TableInfo.Column("hdVideo", "INTEGER", true, 0, null, 1),
            "colorTotal" to TableInfo.Column("colorTotal", "INTEGER", true, 0, null, 1),
            "original" to TableInfo.Column("original", "INTEGER", true, 0, null, 1)
        )
        val attributeForeignKeys = mutableSetOf<TableInfo.ForeignKey>()
        val attributeIndices = mutableSetOf<TableInfo.Index>()
        val attributeExpected = TableInfo("ColorAttributeEntity", attributeColumns, attributeForeignKeys, attributeIndices)
        val attributeFound = TableInfo.read(connection, "ColorAttributeEntity")
        if (!attributeExpected.equals(attributeFound)) {
            return ValidationResult(
                false,
                "ColorAttributeEntity(com.melnelia.shared.data.db.entity.ColorAttributeEntity).\n Expected:\n$attributeExpected\n Found:\n$attributeFound"
            )
        }
        // Reached only when both tables match exactly, and the null message marks success.
        return ValidationResult(true, null)
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Attaches Room's change tracking to this connection so observers of the two tables get
        // invalidation notices.
        database.initInvalidationTracker(connection)
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // IF EXISTS lets this run even where a table was never created. room_master_table is not
        // dropped here.
        connection.execSQL("DROP TABLE IF EXISTS `ColorProgressEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ColorAttributeEntity`")
    }

    override fun createAllTables(connection: SQLiteConnection) {
        // The column order, NOT NULL flags and paintId primary key written here are what
        // onValidateSchema expects back from TableInfo.read.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ColorProgressEntity` (`paintId` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `colorJson` TEXT NOT NULL, PRIMARY KEY(`paintId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ColorAttributeEntity` (`paintId` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `totalDuration` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `rewardAd` INTEGER NOT NULL, `receivedGift` INTEGER NOT NULL, `waterMark` INTEGER NOT NULL, `hadPlay` INTEGER NOT NULL, `strengthenAdProgress` INTEGER NOT NULL, `strengthenAdShowed` INTEGER NOT NULL, `other` TEXT NOT NULL, `unlock` INTEGER NOT NULL, `repair` INTEGER NOT NULL, `hdVideo` INTEGER NOT NULL, `colorTotal` INTEGER NOT NULL, `original` INTEGER NOT NULL, PRIMARY KEY(`paintId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under the fixed id and overwrites any earlier hash.
        // The literal equals identityHash above.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1795a6ac4988c0d5ef51614575e21f44')")
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }
}
