/*
 * Sends named analytics events through Analytics.logEvent, each with a small ordered map of
 * parameters built from its arguments, often a PaintItem's id and its source type key. Reporters
 * that take a nullable PaintItem return without logging when it is null. A few methods keep state:
 * the last FCM token sent, the first-picture slots in ColorGameStats, and palette-choice counters
 * in a lazily opened key-value store. The lifecycle observer acts only once it is added to a
 * Lifecycle, and on ON_CREATE it replays the stored FCM token through setFcmToken.
 */
package analytics.stats

import app.analysis.Analytics
import app.analysis.EventBehavior
import app.colordata.PaintItem
import app.colorgame.stats.ColorGameStats
import app.config.InstallPrefs
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.data.prefs.AppsFlyerPrefs
import app.data.prefs.KeyValueStore

object PaintAnalytics {
    /**
     * The store named paint_analytics is opened only on first use; counters delegates to this
     * Lazy, so reading counters is what opens it.
     */
    val prefs = lazy { KeyValueStore("paint_analytics") }
    val counters by prefs

    private var fcmToken: String? = null
    fun setFcmToken(fcmToken: String?) {
        // Null, blank or unchanged tokens are dropped, so device_update is sent once per distinct
        // token; the last token lives only in memory, so a new process reports it again.
        if (fcmToken.isNullOrBlank() || fcmToken == this.fcmToken) return
        this.fcmToken = fcmToken
        Analytics.logEvent("device_update", linkedMapOf<String, Any?>(
            "fcm_token" to fcmToken
        ))
    }

    fun reportAppDeepLink(type: String, action: String, detail: String?) {
        // isFirstInstall is read at call time, not cached.
        Analytics.logEvent("app_deep_link", linkedMapOf<String, Any?>(
            "type" to type,
            "action" to action,
            "detail" to detail,
            "isFirstInstall" to InstallPrefs.getStateStore().isFirstInstall
        ), EventBehavior.ActivityLifecycle)
    }

    /**
     * isOn true is sent as status open, false as close.
     */
    fun reportSettingsModify(button: String, isOn: Boolean) {
        Analytics.logEvent("settings_page_modify", linkedMapOf<String, Any?>(
            "button" to button,
            "status" to if (isOn) "open" else "close"
        ))
    }

    /**
     * source is always 1; the caller's label goes in origin.
     */
    fun reportPaymentPageDisplay(from: String) {
        Analytics.logEvent("payment_page_display", linkedMapOf<String, Any?>(
            "source" to 1,
            "origin" to from
        ))
    }

    /**
     * priceMicros is forwarded unchanged as value; no unit conversion happens here.
     */
    fun reportStorePurchase(product: String, currency: String, priceMicros: Double) {
        Analytics.logEvent("store_purchase_completion", linkedMapOf<String, Any?>(
            "content_information" to product,
            "currency" to currency,
            "value" to priceMicros
        ))
    }

    /**
     * Takes a non-null PaintItem, unlike the other watermark reporters, which return early on
     * null.
     */
    fun reportWatermarkPopVip(colorDetail: PaintItem) {
        Analytics.logEvent("click_watermark_pop_vip", linkedMapOf<String, Any?>(
            "id" to colorDetail.paintId,
            "cause_analysis" to colorDetail.source.type.key
        ))
    }

    fun reportWatermarkIconClick(colorDetail: PaintItem?) {
        colorDetail ?: return
        Analytics.logEvent("click_watermark_icon", linkedMapOf<String, Any?>(
            "id" to colorDetail.paintId,
            "cause_analysis" to colorDetail.source.type.key
        ))
    }

    fun reportWatermarkPopAd(colorDetail: PaintItem?) {
        colorDetail ?: return
        Analytics.logEvent("click_watermark_pop_ad", linkedMapOf<String, Any?>(
            "id" to colorDetail.paintId,
            "cause_analysis" to colorDetail.source.type.key
        ))
    }


    // Each picture is logged at most once, and only for counts 1 to 4.
    fun reportPictureLifeClick(colorDetail: PaintItem?) {
        colorDetail ?: return
        // first4Pic is only read here, never advanced, so the slot that gets filled depends on the
        // count kept in ColorGameStats; a count of 0 or below passes this guard but matches no
        // branch and logs nothing.
        if (ColorGameStats.first4Pic <= 4
            && ColorGameStats.firstPic1Id != colorDetail.paintId
            && ColorGameStats.firstPic2Id != colorDetail.paintId
            && ColorGameStats.firstPic3Id != colorDetail.paintId
            && ColorGameStats.firstPic4Id != colorDetail.paintId
        ) {
            val params = linkedMapOf<String, Any?>(
                "id" to colorDetail.paintId
            )
            // Example: with first4Pic at 2 and id 7 in no slot, firstPic2Id becomes 7 and
            // picture_life_click_2 is sent; a later call with id 7 is then blocked by the slot
            // check above.
            when (ColorGameStats.first4Pic) {
                1 -> {
                    ColorGameStats.firstPic1Id = colorDetail.paintId
                    Analytics.logEvent("picture_life_click_1", params, EventBehavior.AppLifecycle)
                }
                2 -> {
                    ColorGameStats.firstPic2Id = colorDetail.paintId
                    Analytics.logEvent("picture_life_click_2", params, EventBehavior.AppLifecycle)
                }
                3 -> {
                    ColorGameStats.firstPic3Id = colorDetail.paintId
                    Analytics.logEvent("picture_life_click_3", params, EventBehavior.AppLifecycle)
                }
                4 -> {
                    ColorGameStats.firstPic4Id = colorDetail.paintId
                    Analytics.logEvent("picture_life_click_4", params, EventBehavior.AppLifecycle)
                }
            }
        }
    }

    fun reportPictureRetry(colorDetail: PaintItem?) {
        colorDetail ?: return
        Analytics.logEvent("picture_results_page_retry", linkedMapOf<String, Any?>(
            "id" to colorDetail.paintId,
            "cause_analysis" to colorDetail.source.type.key
        ))
    }

    fun reportResultDelete(colorDetail: PaintItem?) {
        colorDetail ?: return
        Analytics.logEvent("picture_results_page_delete", linkedMapOf<String, Any?>(
            "id" to colorDetail.paintId,
            "cause_analysis" to colorDetail.source.type.key
        ))
    }

    /**
     * save is 1 for VIP users and 2 otherwise; photo_frame is always 1.
     */
    fun reportPictureDownload(colorDetail: PaintItem?, isVip: Boolean, type: String) {
        colorDetail ?: return
        Analytics.logEvent("picture_completion_download", linkedMapOf<String, Any?>(
            "id" to colorDetail.paintId,
            "cause_analysis" to colorDetail.source.type.key,
            "save" to if (isVip) "1" else "2",
            "type" to type,
            "photo_frame" to 1
        ))
    }

    var hasReported = false

    val eventQueue: ArrayList<Any> = ArrayList()

    fun reportRegistrationComplete(step: Int, colorDetail: PaintItem) {
        // Steps 1 and 2 log; 0 or negative steps pass this check but match no branch, so nothing
        // is sent.
        if (step <= 2) {
            val params = linkedMapOf<String, Any?>(
                "id" to colorDetail.paintId
            )
            when (step) {
                1 -> Analytics.logEvent("picture_registration_complete_1", params)
                2 -> Analytics.logEvent("picture_registration_complete_2", params)
            }
        }
    }

    fun reportPropertyUtilization(information: String) {
        Analytics.logEvent("property_utilization", linkedMapOf<String, Any?>(
            "content_information" to information
        ))
    }

    fun reportPropertyReward(eventName: String?) {
        // Null event names are ignored.
        eventName ?: return
        Analytics.logEvent("property_reward", linkedMapOf<String, Any?>(
            "content_information" to eventName
        ))
    }

    /**
     * Sends the same parameters as the download event, without save.
     */
    fun reportPictureShare(colorDetail: PaintItem?, type: String) {
        colorDetail ?: return
        Analytics.logEvent("picture_completion_share", linkedMapOf<String, Any?>(
            "id" to colorDetail.paintId,
            "cause_analysis" to colorDetail.source.type.key,
            "type" to type,
            "photo_frame" to 1
        ))
    }

    var lastEventTime: Long = 0

    /**
     * Once the app has started, analytics are set up: a token that FCM handed over before then
     * (stored as fcm_token) is reported now.
     */
    @JvmField
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            hasReported = true
            // Goes through setFcmToken, so a missing, blank or already-sent stored token logs
            // nothing.
            setFcmToken(AppsFlyerPrefs.COMMON.getString("fcm_token", null))
        }
    }

    fun logPaletteChoose(colorDetail: PaintItem, step: Int, type: String) {
        if (step <= 2) {
            // The counter is written before the when below picks an event, so a step of 0 is
            // stored but not logged; for example, paintId 42 with step 1 stores 1 under
            // picture_palette_choose42.
            counters.putInt("picture_palette_choose${colorDetail.paintId}", step)
            val params = linkedMapOf<String, Any?>(
                "id" to colorDetail.paintId,
                "type" to type
            )
            when (step) {
                1 -> Analytics.logEvent("picture_palette_choose_1", params)
                2 -> Analytics.logEvent("picture_palette_choose_2", params)
            }
        }
    }

    fun logColorSelect(colorDetail: PaintItem?, count: Int, type: String) {
        colorDetail ?: return
        Analytics.logEvent("picture_color_select", linkedMapOf<String, Any?>(
            "id" to colorDetail.paintId,
            "count" to count,
            "type" to type
        ))
    }

    /**
     * Parameter order differs here: count comes before the PaintItem, unlike logColorSelect.
     */
    fun logFill(count: Int, colorDetail: PaintItem?) {
        colorDetail ?: return
        Analytics.logEvent("picture_fill", linkedMapOf<String, Any?>(
            "id" to colorDetail.paintId,
            "count" to count
        ))
    }

    fun logPaidUsgae(type: String) {
        Analytics.logEvent("paid_usage", linkedMapOf<String, Any?>("type" to type))
    }

    fun reportHighlightPageDisplay(type: Int) {
        // type is sent as an integer, not a string.
        Analytics.logEvent("highlight_page_display", linkedMapOf<String, Any?>("type" to type))
    }

    /** Store presses and subscription choices on the premium page. */
    object ConsumptionRecord {
        fun storePressPurchase(product: String) {
            Analytics.logEvent("store_press_purchase", linkedMapOf<String, Any?>("content_information" to product))
        }

        /**
         * price goes in value with its currency, matching the store_purchase_completion layout.
         */
        fun subscriptionClick(product: String, currency: String, price: Double) {
            Analytics.logEvent("subscription_click", linkedMapOf<String, Any?>(
                "content_information" to product,
                "currency" to currency,
                "value" to price
            ))
        }
    }
}
