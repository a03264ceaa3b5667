package core

import androidx.activity.ComponentActivity
import com.melnelia.framework.AppHolder

/** Keeps the holder pointing at the activity that was created or focused last. */
object ActivityTracker {
    fun track(activity: ComponentActivity) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            AppHolder.mainActivity = activity
        }
    }
}
