package app.config

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ads.events.AdHolder
import ads.events.AdManager
import app.ads.AdsUnitIdConfig
import app.lifecycle.LifecycleObservers

/**
 * The lifecycle observer of a singleton, chosen by index: 0 InstallPrefs (each return to the
 * foreground counts as a launch of the day). The other owners' indices (6 AdManager, 8
 * PaintAnalytics) get their cases from those owners; 11 is the main screen's observer.
 */
class LifecycleDispatcher(@JvmField val index: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (index) {
            0 -> if (event == Lifecycle.Event.ON_START) {
                InstallPrefs.getStateStore().recordLaunch(System.currentTimeMillis(), false)
            }
            // AdManager: its counters join the interstitial, rewarded and banner listeners (the MAX
            // manager is made by AdsUnitIdConfig's observer just before), then the AB lab is read.
            6 -> if (event == Lifecycle.Event.ON_CREATE) {
                AdHolder.interstitialAdController.addListener(AdManager.loaderState)
                AdHolder.rewardScene.listeners.add(AdManager.deepLinkRouter)
                AdsUnitIdConfig.adsManager?.bannerListeners?.let { synchronized(it.listeners) { it.listeners.add(AdManager.resetListener) } }
                AdManager.refreshAdState()
            }
            // The main screen's observer (garraRix.ConfigLambda case 7 adds it): every event goes on to
            // each observer of LifecycleObservers' list, in its order.
            11 -> LifecycleObservers.observers.forEach { it.onStateChanged(source, event) }
        }
    }
}
