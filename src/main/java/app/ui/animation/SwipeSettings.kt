package app.ui.animation

/**
 * Common settings shared across swipe-based animations.
 *
 * @property direction Primary swipe direction.
 * @property enabled If false, the scrim color is not animated and only the duration is waited.
 * @property durationMillis Duration of the animation in milliseconds.
 * @property overscrollFactor Alpha of the scrim color shown while the content is visible.
 */
class SwipeSettings(

    val direction: DialogTransitionType,
    val enabled: Boolean = true,
    val durationMillis: Int = 500,
    val wrap: Boolean = true,
    val reverse: Boolean = true,
    val mirrored: Boolean = false,
    val clipped: Boolean = true,
    val snap: Boolean = true,
    val overscrollFactor: Float = 0.45f,

    ) {

    /**
     * Compares only wrap, snap, clipped, direction, enabled and durationMillis. Settings that
     * differ only in mirrored or overscrollFactor are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwipeSettings) return false
        return wrap == other.wrap && snap == other.snap &&
            clipped == other.clipped && direction == other.direction &&
            enabled == other.enabled && durationMillis == other.durationMillis
    }

    /**
     * Starts from wrap and multiplies by 31 before adding each next field. durationMillis adds its
     * raw Int value.
     */
    override fun hashCode(): Int {
        var result = wrap.hashCode()
        result = 31 * result + clipped.hashCode()
        result = 31 * result + snap.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + durationMillis
        return result
    }
}
