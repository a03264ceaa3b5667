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
                ColorUsageStats.appForeground = true
                ColorUsageStats.foregroundStartMillis = now
                if (ColorUsageStats.activePaint != null) ColorUsageStats.colorStartMillis = now
            }
            Lifecycle.Event.ON_STOP -> {
                ColorUsageStats.appForeground = false
                ColorUsageStats.lastBackgroundMillis = now
                ColorUsageStats.reportColorDuration()
            }
            else -> {}
        }
    }
}
