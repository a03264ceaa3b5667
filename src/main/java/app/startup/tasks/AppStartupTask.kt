/*
 * Runs the app's startup and screen-switching coroutine bodies from one class, choosing the body
 * by an integer index. A shared observer launches indices 4, 5, 6, 11, 12, 13 and 14 once, on the
 * first ON_CREATE, guarded by a volatile flag. Other indices run wherever a task is built with
 * that index. The collector indices stay suspended until their flows complete or their coroutine
 * is cancelled.
 */
package app.startup.tasks

import app.actions.ActionLambda
import app.ads.AdsUnitIdConfig
import app.billing.BillingStore
import app.cache.CacheSaveLambda
import app.colordetail.StartupTaskLambda
import app.cache.ContentRepository
import app.callbacks.CallbackLambda
import ZalriNor.DebugConfig
import app.events.EventBus
import app.events.EventCollectors
import app.label.LabelConfig
import app.label.WidgetButton
import app.label.WidgetHelper
import app.listeners.ListenerAdapter
import app.data.prefs.AppsFlyerPrefs
import app.purchase.PurchaseConfig
import app.screen.EditMode
import app.screen.MainMode
import app.screen.PreviewMode
import app.screen.ScreenState
import app.store.BillingCollectors
import app.ui.update.AppUpdateLauncher
import billing.listener.StoreProductManager
import com.applovin.sdk.AppLovinSdk
import com.melnelia.billing.google.BillingGooglePlay
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import launcher.CoroutineLauncher

/** Startup coroutine bodies sharing one class; [index] selects which one runs. */
class AppStartupTask(
  private val index: Int
) : Function2<Any?, Any?, Any?> {

  // The suspend-block form (arity 2, no completion) that a LaunchedEffect or launch is handed.
  constructor(arity: Int, completion: Continuation<*>?, index: Int) : this(index)

  /**
   * Ignores p1 and starts the suspend invoke(null) on p2, which must be a Continuation or the cast
   * throws; it returns either the result or the suspension marker.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? =
    (suspend { invoke(null) }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)

  companion object {
    @Volatile
    private var started = false

    /**
     * On the first ON_CREATE the startup tasks run: debug widget, AppLovin user id, label update,
     * and the event and billing collectors (update check and billing, 7, run from LifecycleObservers).
     */
    @JvmField
    val observer = LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_CREATE && !started) {
        // The flag is set before launching, so a later ON_CREATE, such as after activity
        // recreation, does not start a second set of collectors.
        started = true
        for (i in intArrayOf(4, 5, 6, 11, 12, 13, 14)) {
          CoroutineLauncher.launch { AppStartupTask(i).invoke(null) }
        }
      }
    }
  }

  suspend fun invoke(arg: Any?): Any? = when (index) {
    0 -> {
      ColorConfig.flow.emit(true)
      Unit
    }

    1 -> {
      // Waits 200 ms, then flips the flag and clears reportSent.
      delay(200L)
      DebugConfig.dailyTaskIdState.value =
        !DebugConfig.dailyTaskIdState.value
      DebugConfig.reportSent = false
      Unit
    }

    // Returns true only for values above zero, so 3 gives true and 0 or -5 give false; a
    // non-Number argument throws.
    2 -> (arg as Number).toInt() > 0

    3 -> {
      val service = ContentRepository.getCacheService()
      // A null result from the IO block becomes an empty list; a non-list result throws
      // ClassCastException.
      withContext(Dispatchers.IO, CacheSaveLambda(service, null, 3) as suspend CoroutineScope.() -> Any?) as List<*>? ?: emptyList<Any?>()
    }

    4 -> {
      delay(1_000L)
      // Each instance is created only if absent. Because the delays add up, helper setup starts
      // about 3 s after launch.
      if (LabelConfig.widgetButtonInstance == null) {
        LabelConfig.widgetButtonInstance = WidgetButton()
      }
      LabelConfig.widgetButtonInstance?.initDebugButton()
      delay(2_000L)
      if (LabelConfig.widgetHelperInstance == null) {
        LabelConfig.widgetHelperInstance = WidgetHelper()
      }
      LabelConfig.widgetHelperInstance?.initialize()
      Unit
    }

    5 -> {
      delay(1_000L)
      val userIdentifier = AppsFlyerPrefs.COMMON.userId
      if (userIdentifier != null) {
        try {
          if (AdsUnitIdConfig.adsManager != null) {
            val current = com.melnelia.framework.AppHolder.mainActivity
            // A finishing or destroyed activity is treated as absent, so no identifier is set on
            // this run.
            val activity =
              if (current != null && !current.isFinishing && !current.isDestroyed) current else null
            if (activity != null) {
              AppLovinSdk.getInstance(activity).settings.setUserIdentifier(userIdentifier)
            }
          }
        } catch (e: Exception) {
          // failures of the ad SDK are ignored
        }
      }
      Unit
    }

    6 -> {
      delay(1_000L)
      LabelConfig.update()
      Unit
    }

    7 -> {
      // Steps run in order: the default-dispatcher block must finish first, then 1 s later the
      // update listener is registered, then 3 s later billing starts.
      withContext(Dispatchers.Default, StartupTaskLambda(2, null, 15) as suspend CoroutineScope.() -> Any?)
      delay(1_000L)
      val onUpdateInfo = ActionLambda(26)
      val task = AppUpdateLauncher.appUpdateManager?.appUpdateInfo
      task?.addOnSuccessListener(ListenerAdapter(CallbackLambda(onUpdateInfo, 10), 9))
      delay(3_000L)
      PurchaseConfig.prepare()
      val play = BillingGooglePlay()
      val callback = StoreProductManager()
      // the billing client is created and initialised only once
      if (BillingStore.billingClient == null) {
        BillingStore.billingClient = play
        play.init(callback)
      }
      // Products are queried on every run of this index, even when the client already existed.
      BillingStore.billingClient?.queryProducts(false)
      Unit
    }

    8 -> {
      // Indices 8 to 10 each emit one screen mode to the shared state.
      ScreenState.current.emit(MainMode)
      Unit
    }

    9 -> {
      ScreenState.current.emit(EditMode)
      Unit
    }

    10 -> {
      ScreenState.current.emit(PreviewMode)
      Unit
    }

    11 -> {
      // Blocks this coroutine for as long as the flow keeps emitting.
      EventBus.loadEvents.collect(EventCollectors.loadCollector)
      Unit
    }

    12 -> {
      EventBus.paintEvents.collect(EventCollectors.paintCollector)
      Unit
    }

    13 -> {
      BillingStore.subscribedState.collect(BillingCollectors.stateCollector)
    }

    else -> {
      // Handles index 14 and any index not listed, including negative ones.
      BillingStore.premiumState.collect(BillingCollectors.eventCollector)
    }
  }
}
