package app.config

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import analytics.stats.PaintAnalytics
import app.data.prefs.AppsFlyerPrefs

/**
 * The lifecycle observer of a singleton, chosen by index: 0 InstallPrefs (each return to the
 * foreground counts as a launch of the day), 8 PaintAnalytics (once the app is created, analytics
 * are up: a token FCM handed over before then, stored as fcm_token, is reported). The other
 * owners' indices (6 AdManager, 11 the ads set-up) get their cases from those owners.
 */
class LifecycleDispatcher(@JvmField val index: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (index) {
            0 -> if (event == Lifecycle.Event.ON_START) {
                InstallPrefs.getStateStore().recordLaunch(System.currentTimeMillis(), false)
            }
            8 -> if (event == Lifecycle.Event.ON_CREATE) {
                PaintAnalytics.hasReported = true
                PaintAnalytics.setFcmToken(AppsFlyerPrefs.COMMON.getString("fcm_token", null))
            }
        }
    }
}
