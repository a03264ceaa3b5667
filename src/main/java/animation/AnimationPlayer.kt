/*
 * Wraps an animation model with playback settings kept in Compose state and renders the model's
 * items. The duration is worked out once, from the frame range and the frame rate. The playLocked
 * method holds the shared mutex so that only one buildFrames runs at a time.
 */
package animation

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import app.lottie.AnimationModel
import app.lottie.model.ResultCallback
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AnimationPlayer(val animation: AnimationModel) {

    /** Duration of one full play of the animation, at microsecond precision. */
    val duration: Duration = ((animation.endFrame - animation.startFrame) / animation.frameRate * 1_000_000).toInt()
        .toDuration(DurationUnit.MICROSECONDS)

    val playCount: MutableState<Int> = mutableStateOf(1)
    val playbackSpeed: MutableFloatState = mutableFloatStateOf(1f)

    val observer = PaddingValues2(this@AnimationPlayer)

    /**
     * Maps each group to its tracks by id. If two tracks in a group share an id, the later one
     * wins.
     */
    val tracksByGroup = animation.tracks.groupBy { it.group }
        .mapValues { (_, ts) -> ts.associateBy { it.id } }

    val mutex = Mutex()

    init {
        // Created but never kept.
        Mutex()
    }

    val keyedTracks: LinkedHashMap<String, Any> = linkedMapOf()

    init {
        // Built but never kept.
        animation.keyframes.associateBy { it.name }
    }

    suspend fun playLocked(
        itemsRenderer: ViewModel2?
    ) {
        // Waits until the mutex is free, then builds. The lock is released even if rendering
        // throws.
        mutex.withLock { buildFrames(itemsRenderer) }
    }

    suspend fun buildFrames(frameRenderer: ResultCallback?): List<Any> {
        val updateFrame = animation.items

        // Renders every item concurrently and waits for all of them.
        coroutineScope {
            // A null renderer still launches one empty job per item.
            updateFrame.forEach { current ->
                launch { frameRenderer?.render(current) }
            }
        }
        return updateFrame
    }
}
