package analytics.stats

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import time.TimeSource

/**
 * Follows the app going to the background and back. Leaving ends the colouring time so far
 * (reported as color_duration); coming back restarts it, so time away is not counted.
 */
class AppLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val now = TimeSource.system().nowMillis()
        when (event) {
            Lifecycle.Event.ON_START -> {
                CategoryState.appForeground = true
                CategoryState.foregroundStartMillis = now
                if (CategoryState.activePaint != null) CategoryState.colorStartMillis = now
            }
            Lifecycle.Event.ON_STOP -> {
                CategoryState.appForeground = false
                CategoryState.lastBackgroundMillis = now
                CategoryState.reportColorDuration()
            }
            else -> {}
        }
    }
}
