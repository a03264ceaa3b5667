/*
 * Keeps persistent color-game counters and daily tallies in a KeyValueStore, each exposed as a
 * property delegated to a preference wrapper bound to its own key. Each daily value pairs a count
 * with a timestamp. When isToday rejects the stored time, the record methods restart the count at
 * the current time and the getters report zero. Two daily counts are also cached in fields where
 * -1 means not yet read, and each write updates the cache and the store together. The record
 * methods are the entry points: besides counting, they dispatch EventRegistry triggers and, on
 * completions, log Analytics milestones keyed to the lifetime total and the UserLifecycle day.
 */
package app.colorgame.stats

import adstate.UserLifecycle
import app.analysis.Analytics
import app.analysis.EventBehavior
import app.billing.BillingStore
import app.colordata.PaintItem
import CyreVex.TriggerType
import app.device.DateUtils.isToday
import app.event4.EventRegistry
import app.data.prefs.HintPreference
import app.data.prefs.KeyValueStore
import app.data.prefs.BooleanPreference
import app.data.prefs.StringPreference
import app.data.prefs.TimedLongPreference
import time.TimeSource

object ColorGameStats {

    // --- DataStore setup ---
    private val dataStoreLazy = lazy { KeyValueStore() }
    /**
     * Every delegate below calls this while the object initializes, so the lazy store is created
     * on first access to ColorGameStats, not on first read of a value.
     */
    private fun getDataStore(): KeyValueStore {
        return dataStoreLazy.value as KeyValueStore
    }

    // --- Base preferences & delegates ---
    private val colorGameOpened = HintPreference(getDataStore(), "color_game_opened", 0)
    /**
     * Timed preferences hold the first event time of the current day; 0 means nothing has been
     * recorded yet.
     */
    private val todayFirstPicOpenedTime =
        TimedLongPreference(getDataStore(), "today_first_pic_opened_time", 0L)
    private val todayPicPlayCountDelegate =
        HintPreference(getDataStore(), "today_pic_play_count", 0)

    private val colorGamePress = HintPreference(getDataStore(), "color_game_press", 0)
    private val pressPaintId1 = StringPreference(getDataStore(), "color_game_press_paint_id_1", null)
    private val pressPaintId2 = StringPreference(getDataStore(), "color_game_press_paint_id_2", null)
    private val pressPaintId3 = StringPreference(getDataStore(), "color_game_press_paint_id_3", null)
    private val pressPaintId4 = StringPreference(getDataStore(), "color_game_press_paint_id_4", null)
    private val todayFirstPicPressTimeDelegate =
        TimedLongPreference(getDataStore(), "today_first_pic_press_time", 0L)
    private val todayPicPressCountDelegate =
        HintPreference(getDataStore(), "today_pic_press_count", 0)

    private val colorGameFinished = HintPreference(getDataStore(), "color_game_finished", 0)
    private val todayFirstPicFinishedTimeDelegate =
        TimedLongPreference(getDataStore(), "today_first_pic_finished_time", 0L)
    /**
     * -1 marks the finished count as not yet loaded from "today_pic_finished_count"; the getter
     * replaces it on first read.
     */
    private var cachedTodayPicFinishedCount = -1

    private val regionTotalCountDelegate = HintPreference(getDataStore(), "region_total_total_count", 0)
    private val todayRegionTimeDelegate =
        TimedLongPreference(getDataStore(), "today_region_time", 0L)
    /**
     * Same sentinel scheme as the finished count, for the "today_region_count" key.
     */
    private var cachedTodayRegionCount = -1

    /**
     * Both flags start true until something stores false.
     */
    private val firstLongPressDelegate = BooleanPreference(getDataStore(), "first_long_press", true)
    private val firstShowUseHintTipsDelegate = BooleanPreference(getDataStore(), "first_show_use_hint_tips", true)

    private val dailyFinishedTimeDelegate =
        TimedLongPreference(getDataStore(), "daily_finished_time", 0L)

    // --- Public surface (同名 API) ------------------------------------------------
    var playPicCount: Int by colorGameOpened

    /**
     * The public names differ from their storage keys, so renaming a property keeps its data, but
     * changing a key string loses it.
     */
    var todayFirstPicOpenTime: Long by todayFirstPicOpenedTime
    var todayPicPlayCount: Int by todayPicPlayCountDelegate

    var first4Pic: Int by colorGamePress
    var firstPic1Id: String? by pressPaintId1
    var firstPic2Id: String? by pressPaintId2
    var firstPic3Id: String? by pressPaintId3
    var firstPic4Id: String? by pressPaintId4

    var todayFirstPicClickTime: Long by todayFirstPicPressTimeDelegate
    var todayPicClickCount: Int by todayPicPressCountDelegate

    var finishedPicCount: Int by colorGameFinished
    var todayFirstPicFinishedTime: Long by todayFirstPicFinishedTimeDelegate

    var regionTotalCount: Int by regionTotalCountDelegate
    var todayRegionTime: Long by todayRegionTimeDelegate

    var firstLongPress: Boolean by firstLongPressDelegate
    var firstShowUseHintTips: Boolean by firstShowUseHintTipsDelegate

    var dailyFinishedTime: Long by dailyFinishedTimeDelegate

    // --- Share counters: data store, key, out-of-time check and callback ---------
    private val sharePicStore = getDataStore()
    private val sharePicKey = "color_share_count"
    /**
     * The lifetime share count never counts as expired, and its expiry callback does nothing.
     */
    private val sharePicIsOutTime = { _: Int -> false }
    private val sharePicOutTimeCallback = { _: Int -> }

    private val todaySharePicStore = getDataStore()
    private val todaySharePicKey = "today_share_pic_time"
    /**
     * The daily share time counts as expired as soon as it falls outside today.
     */
    private val todaySharePicIsOutTime = { time: Long -> !isToday(time) }
    private val todaySharePicOutTimeCallback = { _: Long -> }

    fun shouldShowWaterMark(colorDetail: PaintItem): Boolean {
        // Premium users never get a watermark, whatever the item's own flag says.
        if (BillingStore.isPremiumUser()) return false
        return colorDetail.colorAttribute.waterMark
    }

    // Width 1080 in the high 32 bits, height (1080 or 1920 for wallpaper size) in the low 32 bits
    fun getPicSize(colorDetail: PaintItem): Long {
        // For a wallpaper-size item the result is 4638564681600; shr 32 gives back 1080, and
        // masking with 0xffffffffL gives back 1920.
        return (1080L shl 32) or
            ((if (!colorDetail.colorBean.isWallPaperSize) 1080 else 1920).toLong() and 0xffffffffL)
    }

    /**
     * This does not touch todayRegionTime, so a caller starting a new day must set that time
     * itself, as addRegionCount does.
     */
    fun setTodayRegionCount(i: Int) {
        cachedTodayRegionCount = i
        getDataStore().putInt("today_region_count", i)
    }

    fun getTodayRegionCount(): Int {
        // A stale day only zeroes the cache and leaves the stored value in place; the next
        // addRegionCount overwrites it.
        if (!isToday(todayRegionTime)) {
            cachedTodayRegionCount = 0
        }
        // This runs after the day check, so an old day's stored count is never loaded.
        if (cachedTodayRegionCount == -1) {
            cachedTodayRegionCount = getDataStore().getInt("today_region_count", 0)
        }
        return cachedTodayRegionCount
    }

    fun addRegionCount(count: Int) {
        // The lifetime total grows on every call, whatever the day.
        regionTotalCount = regionTotalCount + count
        val longValue = todayRegionTime
        // No time yet and a time from an earlier day both start today at count. For example, a
        // stored count of 5 from yesterday plus 3 gives 3, while the same call today gives 8.
        if (longValue <= 0) {
            todayRegionTime = TimeSource.system().nowMillis()
            setTodayRegionCount(count)
        } else if (!isToday(longValue)) {
            todayRegionTime = TimeSource.system().nowMillis()
            setTodayRegionCount(count)
        } else {
            setTodayRegionCount(getTodayRegionCount() + count)
        }
    }

    /**
     * Mirrors getTodayRegionCount but keys the day check on todayFirstPicFinishedTime.
     */
    fun getTodayPicFinishedCount(): Int {
        if (!isToday(todayFirstPicFinishedTime)) {
            cachedTodayPicFinishedCount = 0
        }
        if (cachedTodayPicFinishedCount == -1) {
            cachedTodayPicFinishedCount = getDataStore().getInt("today_pic_finished_count", 0)
        }
        return cachedTodayPicFinishedCount
    }

    fun recordPicPlay() {
        playPicCount = playPicCount + 1
        // The trigger fires before the daily counters change.
        EventRegistry.dispatch(TriggerType.OpenPic)
        val longValue = todayFirstPicOpenTime
        // Same daily reset as addRegionCount: the first open of a new day sets the count to 1
        // rather than adding to it.
        if (longValue <= 0) {
            todayFirstPicOpenTime = TimeSource.system().nowMillis()
            todayPicPlayCount = 1
        } else if (!isToday(longValue)) {
            todayFirstPicOpenTime = TimeSource.system().nowMillis()
            todayPicPlayCount = 1
        } else {
            todayPicPlayCount += 1
        }
    }

    fun recordPicFinished(picType: Int) {
        finishedPicCount = finishedPicCount + 1
        // Today's count goes up by one from the cached or stored value. A new day stamps the
        // current time and restarts at 1.
        if (isToday(todayFirstPicFinishedTime)) {
            cachedTodayPicFinishedCount = getTodayPicFinishedCount() + 1
            getDataStore().putInt("today_pic_finished_count", cachedTodayPicFinishedCount)
        } else {
            todayFirstPicFinishedTime = TimeSource.system().nowMillis()
            cachedTodayPicFinishedCount = 1
            getDataStore().putInt("today_pic_finished_count", 1)
        }
        // Type 2 also records the daily finish time
        if (picType == 2) {
            dailyFinishedTime = TimeSource.system().nowMillis()
        }
        EventRegistry.dispatch(TriggerType.CompletePic)
        // Milestones compare the lifetime total after this increment, so each fires only on the
        // call that reaches its exact value. For example, the third finish on day one logs both
        // the 24h event and day1_completion_3pic.
        val finishedCount = finishedPicCount
        if (finishedCount == 3 && UserLifecycle.isFirstDay) {
            Analytics.logEvent("activity_24h_completion_3pic", 4, EventBehavior.AppLifecycle)
        } else if (finishedCount == 8 && UserLifecycle.isWithinThreeDays) {
            Analytics.logEvent("activity_72h_completion_8pic", 4, EventBehavior.AppLifecycle)
        }
        if (UserLifecycle.isFirstDay) {
            // Day-one events fire at totals 1 to 5, 7 and 10, with none at 6, 8 or 9.
            when (finishedCount) {
                1 -> Analytics.logEvent("day1_completion_1pic", 4, EventBehavior.AppLifecycle)
                2 -> Analytics.logEvent("day1_completion_2pic", 4, EventBehavior.AppLifecycle)
                3 -> Analytics.logEvent("day1_completion_3pic", 4, EventBehavior.AppLifecycle)
                4 -> Analytics.logEvent("day1_completion_4pic", 4, EventBehavior.AppLifecycle)
                5 -> Analytics.logEvent("day1_completion_5pic", 4, EventBehavior.AppLifecycle)
                7 -> Analytics.logEvent("day1_completion_7pic", 4, EventBehavior.AppLifecycle)
                10 -> Analytics.logEvent("day1_completion_10pic", 4, EventBehavior.AppLifecycle)
            }
        }
        if (UserLifecycle.isSecondDay) {
            when (finishedCount) {
                5 -> Analytics.logEvent("day2_cumulative_completion_5pic", 4, EventBehavior.AppLifecycle)
                7 -> Analytics.logEvent("day2_cumulative_completion_7pic", 4, EventBehavior.AppLifecycle)
            }
        }
    }

    fun recordPicPress(paintItem: PaintItem?) {
        // The press counter grows only for a non-null item whose paintId differs from all four
        // stored ids. Because the bound check uses <= 4, the counter stops at 5.
        if (paintItem != null && first4Pic <= 4 &&
            firstPic1Id != paintItem.paintId &&
            firstPic2Id != paintItem.paintId &&
            firstPic3Id != paintItem.paintId &&
            firstPic4Id != paintItem.paintId
        ) {
            first4Pic = first4Pic + 1
        }
        // A null item skips the counter but still counts as today's click, with the same daily
        // reset as recordPicPlay.
        val longValue = todayFirstPicClickTime
        if (longValue <= 0) {
            todayFirstPicClickTime = TimeSource.system().nowMillis()
            todayPicClickCount = 1
        } else if (!isToday(longValue)) {
            todayFirstPicClickTime = TimeSource.system().nowMillis()
            todayPicClickCount = 1
        } else {
            todayPicClickCount = todayPicClickCount + 1
        }
    }
}
