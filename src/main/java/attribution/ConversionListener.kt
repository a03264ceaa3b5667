package attribution

import android.util.Log
import app.analysis.Analytics
import app.data.prefs.AppsFlyerPrefs
import com.appsflyer.AppsFlyerConversionListener
import text.StringUtils
import java.util.Objects

/**
 * The AppsFlyer conversion callbacks of [AttributionTracker] (moved here from app/dispatch3/ResourceDispatcher.kt,
 * which stays out of the build): attribution is kept in the common store and reported through Analytics.
 */
class ConversionListener(@JvmField var target: Any?) : AppsFlyerConversionListener {

    override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
    }

    override fun onAttributionFailure(errorMessage: String?) {
    }

    override fun onConversionDataFail(errorMessage: String?) {
    }

    /**
     * Null data is ignored. Any exception while storing or reporting is swallowed so the
     * first-launch handling below still runs.
     */
    override fun onConversionDataSuccess(conversionData: Map<String, Any?>?) {
        if (conversionData != null) {
            val currentInstance = target as AttributionTracker
            Log.d("AppsFlyer", "AppsFlyer:$conversionData")
            try {
                val status = conversionData["af_status"] as? String

                // A missing af_status is reported as organic and leaves the stored organic flag
                // untouched. The status compare ignores case.
                if (status != null) {
                    if (status.equals(
                            "organic",
                            ignoreCase = true
                        )
                    ) {
                        AppsFlyerPrefs.COMMON.putBoolean(
                            "organic_from_af",
                            true
                        )
                        Analytics.reportAttribution("organic", null, null, null, null, emptyMap<String, Any?>())
                    } else {
                        val store = AppsFlyerPrefs.COMMON
                        store.putBoolean("organic_from_af", false)
                        val campaign = StringUtils.sanitize(conversionData["campaign"] as String?)
                        val source = StringUtils.sanitize(conversionData["media_source"] as String?)
                        val adset = StringUtils.sanitize(conversionData["af_adset"] as String?)
                        val ad = StringUtils.sanitize(conversionData["af_ad"] as String?)
                        // 保存归因信息到本地
                        campaign?.let { store.putString("media_campaign", it) }
                        source?.let { store.putString("media_source", it) }
                        adset?.let { store.putString("media_ad_set", it) }
                        ad?.let { store.putString("media_ad_name", it) }
                        // 上报归因事件参数
                        Analytics.reportAttribution("non-organic", source, campaign, adset, ad, conversionData)
                    }
                } else {
                    // 默认视为自然量
                    Analytics.reportAttribution("organic", null, null, null, null, null)
                }
            } catch (e: Throwable) {
                // ignore
            }

            Objects.toString(conversionData)

            // 首次启动的转化数据交给延迟深链监听器
            if (conversionData["is_first_launch"] == true) {
                // The flag alternates: the first is_first_launch callback forwards the data and
                // sets it, the next one only clears it. Only a Boolean true matches, not the
                // string "true".
                if (currentInstance.firstLaunchSeen) {
                    currentInstance.firstLaunchSeen = false
                } else {
                    currentInstance.firstLaunchSeen = true
                    val listener = currentInstance.deferredAppLinkListener
                    listener?.onDeepLinkData(conversionData)
                }
            }
        }
    }
}
