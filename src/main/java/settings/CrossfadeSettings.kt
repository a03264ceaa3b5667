package settings

import android.animation.ValueAnimator

/** Whether picture thumbnails skip their crossfade: when the system has animations turned off. */
object CrossfadeSettings {
    fun isDisabled(): Boolean = !ValueAnimator.areAnimatorsEnabled()
}
