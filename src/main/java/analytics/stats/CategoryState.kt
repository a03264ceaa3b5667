/*
 * Holds process-wide analytics state for colouring sessions and app usage as mutable fields on a
 * singleton, plus the methods that turn that state into events. Most fields are not read by the
 * methods here. getNetworkType inspects ConnectivityManager and reduces the connection to an
 * integer code, which reportPictureFailure sends as internet_access. reportColorDuration consumes
 * the sessionRecorded flag, adds the time since colorStartMillis to the active paint's saved
 * attribute and logs color_duration. trackActiveTime adds the time between calls to the persisted
 * new_user_active_time and logs milestone actions once it passes twenty, twenty-five and thirty
 * minutes.
 */
package analytics.stats

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import app.analysis.Analytics
import app.analysis.EventBehavior
import app.analysis.ServiceLocator
import app.colordata.PaintItem
import app.colordb.open.ColorAttributeManager
import app.colorgame.stats.ColorGameStats
import app.device.NetworkType
import kotlinx.coroutines.Job
import time.TimeSource
import java.util.concurrent.TimeUnit
import com.melnelia.framework.AppHolder

object CategoryState {
 var initialized = false

 @JvmField
 var firstDayFlag = false

 var dayStartMillis = 0L

 var launchCount = 0L

 var resumeCount = 0L

 var peakUsageMillis = 0L

 var colorStartMillis = 0L

 var dailyPaintMillis = 0L

 var installMillis = 0L

 var activePaint: PaintItem? = null

 var sessionStartMillis = 0L

 var currentPaint: PaintItem? = null

 var colorChanged = false

 var pendingDurationMillis = 0L

 var sessionRecorded = false

 var tipUtilized = 0



 var paused = false

 var resumeMillis = 0L

 var paintStartMillis = 0L

 var galleryOpened = false



 var lastProgress = 0

 var hasPendingReport = false

 @JvmField
 val observer = RetentionObserver()

 var reportIntervalMillis = 0L

 var colorGetCount = 0L

 var lastSyncMillis = 0L

 var isPaintingActive = false

 var sessionCount = 0L

 var activeMillis = 0L

 @JvmField
 val usageObserver = AppLifecycleObserver()

 var analyticsSink: Job? = null

 var totalSessionMillis = 0L

 var withinThreeDays = false

 var lastBackgroundMillis = 0L

 var foregroundStartMillis = 0L

 var appForeground = false

 var lastUpdateMillis = 0L

 var totalPaintMillis = 0L

 var wasForeground = false

 @JvmField
 var withinTwoDays = false

 var idleMillis = 0L

 var pauseMillis = 0L

 var lastSessionMillis = 0L

 var lastPaintMillis = 0L

 /** The ad_by_user AB lab is on for this user (AdManager's layering refresh pushes changes). */
 @JvmField
 var abTestLabEnabled = false

 /** Hands the trackers the current analysis config, so they re-read the user's properties. */
 @JvmStatic
 fun syncProperties() {
  Analytics.analysisImpl?.updateConfig(ServiceLocator.getService())
 }

 /**
  * Checks transports in a fixed order: Wi-Fi, then Ethernet, then cellular. A missing manager,
  * network or capabilities object, or any other transport, yields NETWORK_NONE before the result
  * is converted to an integer.
  */
 fun getNetworkType(): Int {
  val networkType = run {
   val context = AppHolder.appContext
   val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
   return@run if (manager == null) {
    NetworkType.NETWORK_NONE
   } else {
    val network = manager.activeNetwork
    if (network == null) {
     NetworkType.NETWORK_NONE
    } else {
     val capabilities = manager.getNetworkCapabilities(network)
     if (capabilities == null) {
      NetworkType.NETWORK_NONE
     } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
      NetworkType.NETWORK_WIFI
     } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
      NetworkType.NETWORK_ETHERNET
     } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
      // For cellular, the generation comes from legacy NetworkInfo. If the mobile info is absent
      // the result is the generic mobile type. A null state, a null active info, or a state other
      // than connected or connecting yields none.
      val mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
      if (mobileInfo == null) {
       NetworkType.NETWORK_MOBILE
      } else {
       val state = mobileInfo.state
       if (state == null) {
        NetworkType.NETWORK_NONE
       } else {
        val activeInfo = manager.activeNetworkInfo
        if (activeInfo == null) {
         NetworkType.NETWORK_NONE
        } else if (state != NetworkInfo.State.CONNECTED && state != NetworkInfo.State.CONNECTING) {
         NetworkType.NETWORK_NONE
        } else {
         val subType = mobileInfo.subtypeName
         // The active info's subtype is matched against fixed code lists. Unlisted subtypes fall
         // back to the mobile info's subtype name: TD-SCDMA, WCDMA or CDMA2000, compared
         // case-insensitively, give 3G, and anything else gives generic mobile.
         when (activeInfo.subtype) {
          20 -> NetworkType.NETWORK_5G
          13 -> NetworkType.NETWORK_4G
          3, 5, 6, 8, 9, 10, 12, 14, 15 -> NetworkType.NETWORK_3G
          1, 2, 4, 7, 11 -> NetworkType.NETWORK_2G
          else -> {
           if (subType.equals("TD-SCDMA", ignoreCase = true) ||
            subType.equals("WCDMA", ignoreCase = true) ||
            subType.equals("CDMA2000", ignoreCase = true)
           ) {
            NetworkType.NETWORK_3G
           } else {
            NetworkType.NETWORK_MOBILE
           }
          }
         }
        }
       }
      }
     } else {
      NetworkType.NETWORK_NONE
     }
    }
   }
  }
  // Maps the network type (by declaration order) to the reported internet_access code
  return when (networkType.ordinal) {
   // Four ordinals collapse onto code 5, so the reported value cannot tell those types apart.
   0, 3, 4, 8 -> 5
   1 -> 6
   2 -> 4
   5 -> 1
   6 -> 2
   7 -> 3
   else -> throw NoWhenBranchMatchedException()
  }
 }

 fun reportColorDuration() {
  // The one-hour cap applies only to reported values, not to the stored total.
  val maxDuration = TimeUnit.HOURS.toMillis(1)
  // Runs only once per colouring session (sessionRecorded, set when the Coloring screen starts). A
  // second call before a new session does nothing.
  if (!sessionRecorded) return
  sessionRecorded = false
  lastBackgroundMillis = 0L
  val now = TimeSource.system().nowMillis()
  // Clamping at zero keeps a backwards clock from subtracting time; for example, colorStartMillis
  // 1000 with now 500 gives 0.
  val elapsed = (now - colorStartMillis).coerceAtLeast(0L)
  activePaint?.let { colorItem ->
   val attribute = colorItem.colorAttribute
   // The uncapped elapsed time goes into the persisted total, while color_duration is capped. A
   // 90-minute session therefore adds 5,400,000 ms to totalDuration but reports 3,600,000.
   attribute.totalDuration += elapsed
   ColorAttributeManager.saveColorAttribute(attribute)
   val params = LinkedHashMap<String, Any>()
   params["id"] = colorItem.paintId
   params["color_duration"] = elapsed.coerceIn(0L, maxDuration)
   params["tip_utilized"] = tipUtilized
   params["skill_advancement"] = colorItem.colorAttribute.progress
   // The change is measured against lastProgress, which this method reads but never updates.
   params["progress_variation"] = colorItem.colorAttribute.progress - lastProgress
   // Only finished paintings report their accumulated total, capped at one hour; unfinished ones
   // report 0.
   val totalValue = if (activePaint!!.colorAttribute.finished) {
    colorItem.colorAttribute.totalDuration.coerceIn(0L, maxDuration)
   } else {
    0
   }
   params["total_duration"] = totalValue
   Analytics.logEvent("color_duration", params)
  }
  // Reset even when activePaint is null, so the tip count starts from zero for the next session
  // either way.
  tipUtilized = 0
 }

 fun reportPictureFailure(item: PaintItem?, cause: String) {
  val nt = getNetworkType()
  val params = mutableMapOf<String, Any>()
  // A null item is logged with an empty id, and the network code reflects the connection at the
  // moment of failure.
  params["id"] = item?.paintId ?: ""
  params["cause"] = cause
  params["internet_access"] = nt
  Analytics.logEvent("picture_entry_failure", params)
 }

 fun trackActiveTime() {
  val thirtyMin = TimeUnit.MINUTES.toMillis(30)
  val twentyFiveMin = TimeUnit.MINUTES.toMillis(25)
  // The first call seeds the timestamp with now, so it contributes a delta of zero.
  if (lastSessionMillis <= 0L) {
   lastSessionMillis = TimeSource.system().nowMillis()
  }
  val currentTime = TimeSource.system().nowMillis()
  val delta = currentTime - lastSessionMillis
  // Each call adds the gap since the previous call, clamped to 0–4 hours, so a six-hour gap adds
  // only four hours. The sum is cached and also written under new_user_active_time.
  UserPrefs.cachedNewUserActiveTime =
   UserPrefs.USER_RECORD.newUserActiveTime + delta.coerceIn(0L, TimeUnit.HOURS.toMillis(4))
  UserPrefs.USER_RECORD.putLong("new_user_active_time", UserPrefs.cachedNewUserActiveTime)
  lastSessionMillis = currentTime
  val twentyMin = TimeUnit.MINUTES.toMillis(20)
  // The tiers are half-open and disjoint, so a call logs at most one tier: 20–25 minutes logs two
  // actions, 25–30 logs one, and 30 or more logs one. Every call whose total falls in a tier logs
  // that tier again.
  if (twentyMin <= UserPrefs.USER_RECORD.newUserActiveTime && UserPrefs.USER_RECORD.newUserActiveTime < twentyFiveMin) {
   Analytics.logAction("activity_24h_duration_20min", 4, EventBehavior.AppLifecycle)
   Analytics.logAction("day1_time_20min", 4, EventBehavior.AppLifecycle)
   return
  }
  if (twentyFiveMin <= UserPrefs.USER_RECORD.newUserActiveTime && UserPrefs.USER_RECORD.newUserActiveTime < thirtyMin) {
   Analytics.logAction("day1_time_25min", 4, EventBehavior.AppLifecycle)
   return
  }
  if (UserPrefs.USER_RECORD.newUserActiveTime >= thirtyMin) {
   Analytics.logAction("day1_time_30min", 4, EventBehavior.AppLifecycle)
  }
 }

 /**
  * Builds picture_gallery_press from the item's source metadata, its category names (an empty
  * value when null) and today's picture click count.
  */
 fun reportPictureGallery(colorDetail: PaintItem) {
  val params = mutableMapOf<String, Any>()
  params["id"] = colorDetail.paintId
  params["reason"] = colorDetail.source.type.key
  params["location"] = colorDetail.source.location
  params["all_category_type"] = colorDetail.colorBean.categoryNames.orEmpty()
  params["sorting_type"] = colorDetail.source.category
  params["img_number"] = ColorGameStats.todayPicClickCount
  when {
   // Only unlockType 0 counts as normal; every other value is labelled ad_reward.
   colorDetail.colorBean.unlockType == 0 -> {
    params["specific_type"] = "normal"
   }
   else -> {
    params["specific_type"] = "ad_reward"
   }
  }
  Analytics.logEvent("picture_gallery_press", params)
 }
}
