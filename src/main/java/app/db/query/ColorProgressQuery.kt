/*
 * Reads one page of ColorProgressEntity rows with a given finished flag, newest lastModified
 * first, from the SQLiteConnection passed as the only argument. The constructor fixes the filter
 * and paging, so each instance is one query that can be run again; invoke prepares the statement,
 * binds it, maps every row and closes it.
 */
package app.db.query

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.melnelia.shared.data.db.entity.ColorProgressEntity

class ColorProgressQuery(private val finished: Boolean, private val limit: Int, private val offset: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // SQLite has no boolean type, so the flag is bound as 1 or 0, and each row's finished
        // column is read back with any nonzero value meaning true.
        val _tmp = if (finished) 1 else 0
        // With finished=true, limit 20 and offset 40, this yields rows 41 to 60 of the finished
        // entries by descending lastModified.
        val _sql = "select * from ColorProgressEntity where finished =? order by lastModified desc limit ? offset ?"
        val _connection = p1 as SQLiteConnection
        val _stmt = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, limit.toLong())
            _argIndex = 3
            _stmt.bindLong(_argIndex, offset.toLong())
            // Column positions are looked up by name once before the loop, so select * works
            // whatever the table's column order is; a missing column throws before any row is
            // read.
            val _columnIndexOfPaintId = getColumnIndexOrThrow(_stmt,"paintId")
            val _columnIndexOfLastModified = getColumnIndexOrThrow(_stmt,"lastModified")
            val _columnIndexOfFinished = getColumnIndexOrThrow(_stmt,"finished")
            val _columnIndexOfColorJson = getColumnIndexOrThrow(_stmt,"colorJson")
            val _result = mutableListOf<ColorProgressEntity>()
            while (_stmt.step()) {
                val _item: ColorProgressEntity
                val _tmpPaintId: String
                _tmpPaintId = _stmt.getText(_columnIndexOfPaintId)
                val _tmpLastModified: Long
                _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
                val _tmpFinished: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfFinished).toInt()
                _tmpFinished = _tmp_1 != 0
                val _tmpColorJson: String
                _tmpColorJson = _stmt.getText(_columnIndexOfColorJson)
                _item = ColorProgressEntity(_tmpPaintId,_tmpLastModified,_tmpFinished,_tmpColorJson)
                _result.add(_item)
            }
            return _result
        } finally {
            // Closing in finally releases the statement even when binding, lookup or mapping
            // throws.
            _stmt.close()
        }
    }
}
