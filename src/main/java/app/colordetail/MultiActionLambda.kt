/*
 * Runs one of several unrelated actions, chosen by actionType, and uses targetState as the flag
 * for each. Each branch casts the untyped argument to the type that action expects, so the wrong
 * argument type throws ClassCastException. Actions set a layer's alpha, log a rating analytics
 * event, copy UI states with one flag changed, or count progress rows in SQLite. Others update a
 * record or set accessibility content descriptions. Any unlisted actionType is handed to
 * BidMachine.
 */
package app.colordetail

import app.analysis.Analytics
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import pelnoRia.ColorUiState
import app.gain.GainUiState
import io.bidmachine.BidMachine
import resultstore.Record
import analytics.stats.PaintAnalytics

class MultiActionLambda(
    val targetState: Boolean,
    val actionType: Int,
) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        when (actionType) {
            0 -> {
                val innerScope = param as GraphicsLayerScope
                // The layer is fully opaque when targetState is true and fully transparent
                // otherwise.
                innerScope.alpha = if (targetState) 1.0f else 0.0f
                return Unit
            }

            1 -> {
                val success = param as Boolean
                // A false argument is logged as 2 and a true one as 1 under save_action, and
                // grade_assignment is always 5.
                val ratingValue = if (!success) 2 else 1
                // targetState picks which source label goes under style_preference.
                val styleProperty = if (targetState) "setting_feedback" else "score_guide"
                val refinedCategory = PaintAnalytics.counters
                val animationId = 5
                val flowKey = "button_interaction"
                val variantKey = "style_preference"
                val analyticsPayload = mutableMapOf(
                    flowKey to "click",
                    "save_action" to ratingValue,
                    "grade_assignment" to animationId,
                    variantKey to styleProperty
                )
                Analytics.logEvent("assistance_rating_popup", analyticsPayload)
                return Unit
            }

            2 -> {
                // The input is not modified; the copy is the only result.
                val uiScope = param as GainUiState
                // Returns the state with hasNoConsumed set to targetState. Callers must use the
                // returned value.
                return uiScope.copy(hasNoConsumed = targetState)

            }

            3 -> {
                val stateFlag = param as SQLiteConnection
                val flagValue = if (targetState) 1L else 0L
                // Counts ColorProgressEntity rows whose finished column is 1 when targetState is
                // true, or 0 when it is false.
                val queryStatement = stateFlag.prepare("select COUNT(*) from ColorProgressEntity where finished =?")
                try {
                    queryStatement.bindLong(1, flagValue)
                    // The count is returned as an Int, and 0 is returned if the query yields no
                    // row.
                    return if (queryStatement.step()) {
                        queryStatement.getLong(0).toInt()
                    } else {
                        0
                    }
                } finally {
                    // The statement is closed even when binding or stepping throws.
                    queryStatement.close()
                }

            }

            4 -> {
                val frame = param as Record
                // Returns whatever Record.update produces for the new enabled value.
                return frame.update(enabled = targetState)
            }

            5 -> {
                val scope = param as ColorUiState
                return scope.copy(showZoom = targetState)
            }

            6 -> {
                val scope = param as SemanticsPropertyReceiver
                // The button description switches between sharing and saving video; case 7 does
                // the same for images.
                val description = if (targetState) "share_video_button" else "save_video_button"
                scope.contentDescription = description
                return Unit
            }

            7 -> {
                val scope = param as SemanticsPropertyReceiver
                val description = if (targetState) "share_image_button" else "save_image_button"
                scope.contentDescription = description
                return Unit
            }

            else -> {
                // Every other actionType, including negative ones, is forwarded with the flag and
                // the argument cast to the type that call needs.
                return BidMachine.iILLIILii(targetState, param as io.bidmachine.internal.i1lLLiILI_2)
            }
        }
    }
}
