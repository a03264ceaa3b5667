package core

import androidx.activity.ComponentActivity
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2

/** Keeps the holder pointing at the activity that was created or focused last. */
object ActivityTracker {
    fun track(activity: ComponentActivity) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            i1iL1ILlll1lL_2.IIILLlIi1IilI = activity
        }
    }
}
