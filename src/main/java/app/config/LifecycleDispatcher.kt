package app.config

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle observer of a singleton, chosen by index: 0 InstallPrefs (each return to the
 * foreground counts as a launch of the day). The other owners' indices (6 AdManager, 8
 * PaintAnalytics, 11 the ads set-up) get their cases from those owners.
 */
class LifecycleDispatcher(@JvmField val index: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (index) {
            0 -> if (event == Lifecycle.Event.ON_START) {
                InstallPrefs.getStateStore().recordLaunch(System.currentTimeMillis(), false)
            }
        }
    }
}
