/*
 * Acts as a single callback whose behaviour is picked by `kind`, turning one untyped argument into
 * a side effect or a new value. Every branch first casts the argument to the type that branch
 * expects, so a caller must pair each kind with a matching argument or the cast throws
 * ClassCastException. Side-effect branches return Unit. Kind 2 returns a Float, and kinds 9 to 26
 * return a new ColorUiState built by ColorUiState.copy from the given state.
 */
package ads.events

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import pelnoRia.ColorMode
import pelnoRia.ColorUiState
import pelnoRia.CoroutineDispatcherHolder
import app.messages.postMessage
import app.remoteconfig.FeatureFlags
import app.scenes.Scene
import app.scenes.ScenePositions
import iLLlI11iLI1L.iLlll1lIIL_2

// Each kind selects one of several small callbacks sharing this class.
class UiStateReducer(val kind: Int) : (Any?) -> Any? {

    /**
     * The result type depends on `kind`, so callers must know which kind they hold before using
     * the return value.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast only checks the type and the Boolean itself is never read; the branch
                // acts on FeatureFlags.adByUserConfig instead.
                o as Boolean
                val enabled = FeatureFlags.adByUserConfig
                // A null flag leaves AdSettings untouched rather than forcing a default.
                if (enabled != null) {
                    AdSettings.setEnabled(enabled)
                }
                Unit
            }
            1 -> {
                postMessage(o as String)
                Unit
            }
            2 -> {
                val result = o as MatchResult
                // Parses the whole matched text, so "3.5" gives 3.5f, while text that is not a
                // valid float makes toFloat throw NumberFormatException.
                result.value.toFloat()
            }
            3 -> {
                // Kinds 3 and 4 are identical.
                val builder = o as iLlll1lIIL_2
                builder.IIILLlIi1IilI = true
                Unit
            }
            4 -> {
                val builder = o as iLlll1lIIL_2
                builder.IIILLlIi1IilI = true
                Unit
            }
            5 -> {
                val receiver = o as SemanticsPropertyReceiver
                // Kinds 5 to 7, 27, 28 and the else branch differ only in the string passed along
                // with the receiver.
                SemanticsPropertiesKt.iLlll1lIIL("page_exit_button", receiver)
                Unit
            }
            6 -> {
                val receiver = o as SemanticsPropertyReceiver
                SemanticsPropertiesKt.iLlll1lIIL("store_button", receiver)
                Unit
            }
            7 -> {
                val receiver = o as SemanticsPropertyReceiver
                SemanticsPropertiesKt.iLlll1lIIL("prop_button", receiver)
                Unit
            }
            8 -> {
                val rect = o as Rect
                val scene = Scene.Play
                // The value derived from the rect is wrapped in an Offset and put under the
                // Scene.Play key of ScenePositions.offsets.
                val offset = rect.II1IlLi1iL()
                ScenePositions.offsets.put(scene, Offset(offset))
                Unit
            }
            // Several kinds build identical copies: 9 and 19; 11, 12, 13, 20 and 25; 16, 17 and
            // 21; 18 and 26.
            9 -> ColorUiState.copy(o as ColorUiState, CoroutineDispatcherHolder.Loading, null, null, null, null, 0, false,
                false, null, 8190)
            // Kinds 10, 15, 22 and 23 pass null in place of a CoroutineDispatcherHolder value and
            // differ only in the trailing int.
            10 -> ColorUiState.copy(o as ColorUiState, null, null, null, null, null, 0, false, false, null, 6911)
            11 -> ColorUiState.copy(o as ColorUiState, CoroutineDispatcherHolder.ErrorRetry, null, null, null, null, 0,
                false, false, null, 8190)
            12 -> ColorUiState.copy(o as ColorUiState, CoroutineDispatcherHolder.ErrorRetry, null, null, null, null, 0,
                false, false, null, 8190)
            13 -> ColorUiState.copy(o as ColorUiState, CoroutineDispatcherHolder.ErrorRetry, null, null, null, null, 0,
                false, false, null, 8190)
            // The only branch that passes a ColorMode, ColorMode.None, and not null.
            14 -> ColorUiState.copy(o as ColorUiState, null, null, null, null, null, 0, false, false,
                ColorMode.None, 4863)
            15 -> ColorUiState.copy(o as ColorUiState, null, null, null, null, null, 0, false, false, null, 8063)
            16 -> ColorUiState.copy(o as ColorUiState, CoroutineDispatcherHolder.Error, null, null, null, null, 0, false,
                false, null, 8190)
            17 -> ColorUiState.copy(o as ColorUiState, CoroutineDispatcherHolder.Error, null, null, null, null, 0, false,
                false, null, 8190)
            18 -> ColorUiState.copy(o as ColorUiState, CoroutineDispatcherHolder.ColorFinished, null, null, null,
                null, 0, false, false, null, 6910)
            19 -> ColorUiState.copy(o as ColorUiState, CoroutineDispatcherHolder.Loading, null, null, null, null,
                0, false, false, null, 8190)
            20 -> ColorUiState.copy(o as ColorUiState, CoroutineDispatcherHolder.ErrorRetry, null, null, null,
                null, 0, false, false, null, 8190)
            21 -> ColorUiState.copy(o as ColorUiState, CoroutineDispatcherHolder.Error, null, null, null, null, 0,
                false, false, null, 8190)
            22 -> ColorUiState.copy(o as ColorUiState, null, null, null, null, null, 0, false, false, null,
                4095)
            23 -> ColorUiState.copy(o as ColorUiState, null, null, null, null, null, 0, false, false, null, 7167)
            24 -> ColorUiState.copy(o as ColorUiState, CoroutineDispatcherHolder.RenderSuccess, null, null, null, null, 0,
                false, false, null, 8190)
            25 -> ColorUiState.copy(o as ColorUiState, CoroutineDispatcherHolder.ErrorRetry, null, null, null, null, 0,
                false, false, null, 8190)
            26 -> ColorUiState.copy(o as ColorUiState, CoroutineDispatcherHolder.ColorFinished, null, null, null,
                null, 0, false, false, null, 6910)
            27 -> {
                val receiver = o as SemanticsPropertyReceiver
                SemanticsPropertiesKt.iLlll1lIIL("delete_dialog_title", receiver)
                Unit
            }
            28 -> {
                val receiver = o as SemanticsPropertyReceiver
                SemanticsPropertiesKt.iLlll1lIIL("delete_confirm_button", receiver)
                Unit
            }
            else -> {
                // Catches every kind not listed above, including negative values and values above
                // 28.
                val receiver = o as SemanticsPropertyReceiver
                SemanticsPropertiesKt.iLlll1lIIL("watermark_watch_button", receiver)
                Unit
            }
        }
    }
}
