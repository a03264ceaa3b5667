/*
 * Packs three unrelated operations and a fallback into one function object, chosen by the `do`
 * code fixed at construction, and reuses limit and offset as the two integer parameters of each.
 * Code 0 reads a page of ColorAttributeEntity rows from a SQLiteConnection. Code 1 turns
 * code-point counts before and after a TextFieldBuffer's cursor into char ranges and passes each
 * to i1lLLiILI. Code 2 clears the buffer's composition and passes a clamped, ordered range to
 * IIILLlIi1IilI. Any other code returns CategoryState(limit, offset). The argument must have the
 * type its branch casts to, otherwise the cast throws.
 */
package app.db.query

import androidx.compose.foundation.internal.i1lLLiILI
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.PartialGapBuffer
import androidx.compose.foundation.text.input.internal.i1lLLiILI
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import model.category.CategoryState
import model.core.MathUtils

class DispatchFunction(
    private val limit: Int,
    private val offset: Int,
    private val `do`: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (`do`) {
            // limit and offset become SQL LIMIT and OFFSET; in SQLite a negative LIMIT means there
            // is no upper bound.
            0 -> {
                val query = "select * from ColorAttributeEntity limit ? offset ?"
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare(query)
                try {
                    statement.bindLong(1, limit.toLong())
                    statement.bindLong(2, offset.toLong())
                    // Each index is resolved by column name before stepping, so the mapping does
                    // not depend on the table's column order; a missing column throws.
                    val _columnIndexOfPaintId = getColumnIndexOrThrow(statement, "paintId")
                    val _columnIndexOfLastModified = getColumnIndexOrThrow(
                        statement,
                        "lastModified"
                    )
                    val _columnIndexOfTotalDuration = getColumnIndexOrThrow(
                        statement,
                        "totalDuration"
                    )
                    val _columnIndexOfProgress = getColumnIndexOrThrow(statement, "progress")
                    val _columnIndexOfFinished = getColumnIndexOrThrow(statement, "finished")
                    val _columnIndexOfRewardAd = getColumnIndexOrThrow(statement, "rewardAd")
                    val _columnIndexOfReceivedGift = getColumnIndexOrThrow(
                        statement,
                        "receivedGift"
                    )
                    val _columnIndexOfWaterMark = getColumnIndexOrThrow(statement, "waterMark")
                    val _columnIndexOfHadPlay = getColumnIndexOrThrow(statement, "hadPlay")
                    val _columnIndexOfStrengthenAdProgress =
                        getColumnIndexOrThrow(
                            statement,
                            "strengthenAdProgress"
                        )
                    val _columnIndexOfStrengthenAdShowed =
                        getColumnIndexOrThrow(
                            statement,
                            "strengthenAdShowed"
                        )
                    val _columnIndexOfOther = getColumnIndexOrThrow(statement, "other")
                    val _columnIndexOfUnlock = getColumnIndexOrThrow(statement, "unlock")
                    val _columnIndexOfRepair = getColumnIndexOrThrow(statement, "repair")
                    val _columnIndexOfHdVideo = getColumnIndexOrThrow(statement, "hdVideo")
                    val _columnIndexOfColorTotal = getColumnIndexOrThrow(statement, "colorTotal")
                    val _columnIndexOfOriginal = getColumnIndexOrThrow(statement, "original")
                    val _result = mutableListOf<ColorAttributeEntity>()
                    while (statement.step()) {
                        val _item: ColorAttributeEntity
                        val _tmpPaintId: String
                        _tmpPaintId = statement.getText(_columnIndexOfPaintId)
                        val _tmpLastModified: Long
                        _tmpLastModified = statement.getLong(_columnIndexOfLastModified)
                        val _tmpTotalDuration: Long
                        _tmpTotalDuration = statement.getLong(_columnIndexOfTotalDuration)
                        val _tmpProgress: Int
                        _tmpProgress = statement.getLong(_columnIndexOfProgress).toInt()
                        val _tmpFinished: Boolean
                        val _tmp: Int
                        // Boolean columns are stored as integers; any nonzero value maps to true,
                        // and only 0 maps to false.
                        _tmp = statement.getLong(_columnIndexOfFinished).toInt()
                        _tmpFinished = _tmp != 0
                        val _tmpRewardAd: Boolean
                        val _tmp_1: Int
                        _tmp_1 = statement.getLong(_columnIndexOfRewardAd).toInt()
                        _tmpRewardAd = _tmp_1 != 0
                        val _tmpReceivedGift: Boolean
                        val _tmp_2: Int
                        _tmp_2 = statement.getLong(_columnIndexOfReceivedGift).toInt()
                        _tmpReceivedGift = _tmp_2 != 0
                        val _tmpWaterMark: Boolean
                        val _tmp_3: Int
                        _tmp_3 = statement.getLong(_columnIndexOfWaterMark).toInt()
                        _tmpWaterMark = _tmp_3 != 0
                        val _tmpHadPlay: Boolean
                        val _tmp_4: Int
                        _tmp_4 = statement.getLong(_columnIndexOfHadPlay).toInt()
                        _tmpHadPlay = _tmp_4 != 0
                        val _tmpStrengthenAdProgress: Int
                        _tmpStrengthenAdProgress =
                            statement.getLong(_columnIndexOfStrengthenAdProgress).toInt()
                        val _tmpStrengthenAdShowed: Boolean
                        val _tmp_5: Int
                        _tmp_5 = statement.getLong(_columnIndexOfStrengthenAdShowed).toInt()
                        _tmpStrengthenAdShowed = _tmp_5 != 0
                        val _tmpOther: String
                        _tmpOther = statement.getText(_columnIndexOfOther)
                        val _tmpUnlock: Boolean
                        val _tmp_6: Int
                        _tmp_6 = statement.getLong(_columnIndexOfUnlock).toInt()
                        _tmpUnlock = _tmp_6 != 0
                        val _tmpRepair: Boolean
                        val _tmp_7: Int
                        _tmp_7 = statement.getLong(_columnIndexOfRepair).toInt()
                        _tmpRepair = _tmp_7 != 0
                        val _tmpHdVideo: Boolean
                        val _tmp_8: Int
                        _tmp_8 = statement.getLong(_columnIndexOfHdVideo).toInt()
                        _tmpHdVideo = _tmp_8 != 0
                        val _tmpColorTotal: Int
                        _tmpColorTotal = statement.getLong(_columnIndexOfColorTotal).toInt()
                        val _tmpOriginal: Int
                        _tmpOriginal = statement.getLong(_columnIndexOfOriginal).toInt()
                        // Values are passed by position, so their order must match the
                        // ColorAttributeEntity constructor's parameters.
                        _item = ColorAttributeEntity(_tmpPaintId,_tmpLastModified,_tmpTotalDuration,_tmpProgress,_tmpFinished,_tmpRewardAd,_tmpReceivedGift,_tmpWaterMark,_tmpHadPlay,_tmpStrengthenAdProgress,_tmpStrengthenAdShowed,_tmpOther,_tmpUnlock,_tmpRepair,_tmpHdVideo,_tmpColorTotal,_tmpOriginal)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Runs whether the loop finishes or a read throws, so the prepared statement
                    // is released either way.
                    statement.close()
                }
            }
            // Here limit is the code-point count before the cursor and offset the count after it,
            // as the message below names them.
            1 -> {
                val textFieldBuffer = p1 as TextFieldBuffer
                // Negative counts are reported through i1lLLiILI, with both values in the message.
                if (limit < 0 || offset < 0) {
                    i1lLLiILI("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were $limit and $offset respectively.")
                }

                // Converts the code point count before the cursor into a char count,
                // counting a surrogate pair as two chars
                var delRange = 0
                for (index in 0 until limit) {
                    val currentPosition = delRange + 1
                    val gapBuffer: PartialGapBuffer = textFieldBuffer.iIlIi1LIli
                    // The upper 32 bits of I1IIilIii1l give the position the backward scan starts
                    // from.
                    val cursorStart = (textFieldBuffer.I1IIilIii1l shr 32).toInt()
                    // Stopping once the chars before the position run out clamps the count to that
                    // position and keeps the index read below from going negative; for example,
                    // with the position at 1, any limit gives delRange 1.
                    if (cursorStart <= currentPosition) {
                        delRange = cursorStart
                        break
                    }

                    // Looks at the two chars just before the span counted so far. For example,
                    // with the position at 5 and delRange 0 it reads indices 3 and 4: a high-low
                    // surrogate pair there makes delRange 2, anything else makes it 1.
                    val lead = gapBuffer[cursorStart - currentPosition - 1]
                    val trail = gapBuffer[(textFieldBuffer.I1IIilIii1l shr 32).toInt() - currentPosition]
                    delRange =
                        if (Character.isHighSurrogate(lead) && Character.isLowSurrogate(trail)) delRange + 2 else currentPosition
                }

                // Same conversion for the code points after the cursor
                var selectionEnd = 0
                for (index in 0 until offset) {
                    val currentPosition = selectionEnd + 1
                    val gapBuffer: PartialGapBuffer = textFieldBuffer.iIlIi1LIli
                    // The lower 32 bits of I1IIilIii1l mark where the forward scan starts, and
                    // reaching the buffer end clamps the count. For example, with length 10, start
                    // 8 and offset 3, the first step gives 1, and the second hits the end and
                    // gives 10 - 8 = 2.
                    if ((textFieldBuffer.I1IIilIii1l and 0xFFFFFFFFL).toInt() + currentPosition >= gapBuffer.length) {
                        selectionEnd = gapBuffer.length - (textFieldBuffer.I1IIilIii1l and 0xFFFFFFFFL).toInt()
                        break
                    }

                    // Reads the char at the current end of the counted span and the one after it;
                    // a surrogate pair there advances by 2, so the pair counts as one code point.
                    val lead = gapBuffer[(textFieldBuffer.I1IIilIii1l and 0xFFFFFFFFL).toInt() + currentPosition - 1]
                    val trail = gapBuffer[(textFieldBuffer.I1IIilIii1l and 0xFFFFFFFFL).toInt() + currentPosition]
                    selectionEnd =
                        if (Character.isHighSurrogate(lead) && Character.isLowSurrogate(trail)) selectionEnd + 2 else currentPosition
                }

                // The after-cursor range is passed first. The before-cursor start is then read
                // again from I1IIilIii1l instead of reusing the earlier value, so the second range
                // is measured against the buffer as it stands after the first call.
                val cursorEnd = (textFieldBuffer.I1IIilIii1l and 0xFFFFFFFFL).toInt()
                val deleteStart = cursorEnd
                val deleteEnd = deleteStart + selectionEnd
                i1lLLiILI(textFieldBuffer, deleteStart, deleteEnd)

                val selectionStartAfterDelete = (textFieldBuffer.I1IIilIii1l shr 32).toInt()
                // For example, a start of 5 and a delRange of 2 give the range 3 to 5.
                val finalDeleteStart = selectionStartAfterDelete - delRange
                val finalDeleteEnd = selectionStartAfterDelete
                i1lLLiILI(
                    textFieldBuffer,
                    finalDeleteStart,
                    finalDeleteEnd
                )
                Unit
            }
            // Here limit and offset are the two ends of a range in the buffer.
            2 -> {
                val textFieldBuffer = p1 as TextFieldBuffer
                val composition = textFieldBuffer.II1LlI1i
                val gapBuffer: PartialGapBuffer = textFieldBuffer.iIlIi1LIli
                // A non-null composition is cleared through IlLL11iiiIlLL(null) before the range
                // is applied.
                if (composition != null) {
                    textFieldBuffer.IlLL11iiiIlLL(null)
                }

                val length = gapBuffer.length
                // Both ends are coerced between 0 and the buffer length with MathUtils.coerceIn;
                // for example, length 10, limit 12 and offset 3 give 10 and 3.
                val left = MathUtils.coerceIn(limit, 0, length)
                val right = MathUtils.coerceIn(offset, 0, gapBuffer.length)
                // Equal ends form an empty range, so no call is made; otherwise the smaller end is
                // passed first, so 10 and 3 become 3 to 10.
                if (left != right) {
                    if (left < right) {
                        textFieldBuffer.IIILLlIi1IilI(
                            left,
                            right,
                            null
                        )
                    } else {
                        textFieldBuffer.IIILLlIi1IilI(
                            right,
                            left,
                            null
                        )
                    }

                }
                Unit
            }
            else -> CategoryState(limit, offset)
        }
}
