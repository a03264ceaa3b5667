/*
 * Packs two unrelated callbacks into one function object, and passed1 picks which one runs. Mode 0
 * handles an ActionEvent by clearing a Boolean state and, when passed3 is set, launching the
 * model's reload in the given coroutine scope. Any other mode is a content-draw step: it draws the
 * original content, then overlays a bitmap through a blend-mode color filter when the visibility
 * check passes. The untyped fields are cast per mode, so callers must pass values of the matching
 * types.
 */
package compose.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import app.events.ActionEvent
import app.model.ScreenModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BitmapDrawLambda(
    private val passed2: Any?,
    private val passed3: Boolean,
    private val passed0: Any?,
    private val passed4: Any?,
    private val passed1: Int): (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (passed1) {
            // Resets the state and, if requested, launches the model's work
            0 -> {
                val state = passed2 as MutableState<Boolean>
                val coroutineScope = passed0 as CoroutineScope
                val model = passed4 as ScreenModel
                arg as ActionEvent
                // The flag is cleared before launch is called, so it is already false when the
                // reload coroutine starts.
                state.value = false
                if (passed3) {
                    coroutineScope.launch { model.reload() }
                }
            }
            else -> {
                val isVisible = passed2 as () -> Boolean
                val bitmap = passed0 as ImageBitmap
                val filter = passed4 as BlendModeColorFilter
                val scope = arg as ContentDrawScope
                // The content is drawn first so the bitmap is painted on top of it.
                scope.drawContent()
                if (isVisible()) {
                    if (passed3) {
                        // Mirrors the bitmap horizontally around the center
                        scope.scale(-1f, 1f) {
                            drawImage(
                                image = bitmap, colorFilter = filter
                            )
                        }
                    } else
                        scope.drawImage(
                            image = bitmap, colorFilter = filter
                        )
                }
            }
        }
    }

}
