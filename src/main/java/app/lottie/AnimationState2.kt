/*
 * Holds playback state for one animation: Compose state flags, a mutable frame offset, the current
 * layer and the player's clock. runAtTime swaps timeOffset for the length of a block, and
 * currentFrameTime maps timeOffset between the in and out points onto the player's duration.
 * equals and hashCode read the same eight values.
 */
package app.lottie

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextMeasurer
import animation.AnimationPlayer
import compottie.assets.Asset
import compottie.assets.AsyncItem
import frame.PendingFrame
import layers.CompositionLayer
import layers.Layer
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration

class AnimationState2(
    val composition : AnimationPlayer,
    val textMeasurer : TextMeasurer,
    val assets : LinkedHashMap<String, Asset>,
    val fonts : Map<String, *>,
    var timeOffset: Float,
    layer: CompositionLayer,
    coroutineContext : CoroutineContext,
    expressionEngineFactory : CoroutineContext.(AnimationState2) -> Any?
) {
     /**
      * Built on first access by calling the factory with the constructor's coroutine context as
      * receiver and this state as argument; later reads return that same object.
      */
     val expressionEngine by lazy {
         coroutineContext.expressionEngineFactory(this)
     }

     val isPlaying = mutableStateOf(true)
     val isLoaded = mutableStateOf(false)
     val rendering  = mutableStateOf(false)
     val disposed  = mutableStateOf(false)
     val isVisible = mutableStateOf(true)

     val loop = mutableStateOf(false)


     /**
      * Keeps the offset given at construction; later writes to timeOffset, including those made by
      * runAtTime, do not change it.
      */
     val startOffset: Float = timeOffset
     var pendingFrame : PendingFrame?=null

     var layer: Layer = layer

     /**
      * Read from the player once at construction; reassigning it later does not touch the player.
      */
     var clock = composition.clock
init {
    // Collects the bitmaps of the image assets that have one; the result is not kept.
    assets.filterValues { it is AsyncItem && (it as AsyncItem).bitmap != null }.mapValues {
        (it.value as AsyncItem).bitmap!!
    }

}

    /**
     * Executes [scope] with the time offset temporarily moved to the frame at [millis].
     * The original offset is restored after [scope] completes (even if it throws).
     */
    inline fun <T> runAtTime(millis : Float,crossinline scope: AnimationState2.() -> T) : T{
        // If reading the clock's start time throws, the start falls back to the in point divided
        // by the frame rate.
        val time = runCatching { clock.startTime }
            .getOrElse { composition.animation.inPoint /  composition.animation.frameRate }
        // Example: millis 2, a start of 0.5 and frame rate 30 give an offset of (2 - 0.5) * 30 =
        // 45.
        val offset = (millis - time.toFloat()) * composition.animation.frameRate
        val old = this.timeOffset
        try {
            this.timeOffset = offset
            return scope()
        } finally {
            this.timeOffset = old;
        }
    }
    /**
     * rendering, isVisible, loop, layer, pendingFrame, clock and startOffset are not compared;
     * hashCode mixes exactly the compared values, so equal states hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other ) return true;
        if (other == null || other.javaClass != javaClass) return false;
        other as AnimationState2
        if (composition != other.composition) return false
        if (assets != other.assets) return false
        if (fonts != other.fonts) return false
        if (timeOffset != other.timeOffset) return false
        if (isPlaying.value != other.isPlaying.value) return false
        if (isLoaded.value != other.isLoaded.value) return false
        if (textMeasurer != other.textMeasurer) return false
        if (disposed.value != other.disposed.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = composition.hashCode()
        result = 31 * result + assets.hashCode()
        result = 31 * result + fonts.hashCode()
        result = 31 * result + timeOffset.hashCode()
        result = 31 * result + isPlaying.value.hashCode()
        result = 31 * result + isLoaded.value.hashCode()
        result = 31 * result + textMeasurer.hashCode()
        result = 31 * result + disposed.value.hashCode()
        return result
    }

    fun currentFrameTime(): Duration {
        val duration = composition.durationMicros
        val progress = (timeOffset - composition.animation.inPoint) /
            (composition.animation.outPoint - composition.animation.inPoint)


        // Example: in point 0, out point 60 and timeOffset 30 give progress 0.5, half the
        // duration; an offset of 90 is clamped to 1, giving the full duration.
        return duration * progress.coerceIn(0f, 1f).toDouble()

    }

     val visible : Boolean get() = isVisible.value
}
