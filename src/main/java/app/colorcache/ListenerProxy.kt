package app.colorcache

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay

/**
 * The render view's controls as a screen holds them: one remembered holder that the screen's
 * collectors call whatever view is drawing at the time; the view reads [prepared] to know whether
 * to draw the picture.
 */
class ListenerProxy {
    val prepared = mutableStateOf(false)

    /** The replay runs (Play) or stands (Stop). */
    val playing = mutableStateOf(false)

    /** How many of the work's fills, in the order coloured, the view shows; -1 all of them. */
    val step = mutableStateOf(-1)

    /** The picture is loaded: the view may draw it. */
    fun prepare() {
        prepared.value = true
        playing.value = false
        step.value = -1
    }

    /** The picture changed under the view (reset progress): it draws again from the start. */
    fun reset() {
        prepared.value = false
        playing.value = false
        step.value = -1
    }

    /** The screen is done with the view. */
    fun clear() {
        prepared.value = false
        playing.value = false
    }

    /** Plays the replay on from where it stands, from the first fill once it has ended. */
    fun play() {
        playing.value = true
    }

    /** Halts the replay where it stands. */
    fun stop() {
        playing.value = false
    }

    /** Runs the replay over [steps] (ColoringCapture.replaySteps) while it plays, 12 s in all, and tells [onDone] at its end. */
    suspend fun replay(steps: List<Int>, onDone: () -> Unit) {
        var next = steps.indexOf(step.value).let { if (it < 0 || it == steps.lastIndex) 0 else it + 1 }
        while (next < steps.size) {
            step.value = steps[next++]
            delay((12_000L / steps.size).coerceIn(30L, 500L))
        }
        playing.value = false
        onDone()
    }
}

@Composable
fun rememberListenerProxy(): ListenerProxy = remember { ListenerProxy() }
