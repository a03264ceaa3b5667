package app.colorcache

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * The render view's controls as a screen holds them: one remembered holder that the screen's
 * collectors call whatever view is drawing at the time; the view reads [prepared] to know whether
 * to draw the picture.
 */
class ListenerProxy {
    val prepared = mutableStateOf(false)

    /** The picture is loaded: the view may draw it. */
    fun prepare() {
        prepared.value = true
    }

    /** The picture changed under the view (reset progress): it draws again from the start. */
    fun reset() {
        prepared.value = false
    }

    /** The screen is done with the view. */
    fun clear() {
        prepared.value = false
    }
}

@Composable
fun rememberListenerProxy(): ListenerProxy = remember { ListenerProxy() }
