package attribution

import app.analysis.AnalysisChannel
import app.analysis.AnalysisConfig
import app.analysis.BaseAnalysis
import app.analysis.EventBehavior
import app.data.prefs.AppsFlyerPrefs
import com.appsflyer.AppsFlyerLib
import com.melnelia.framework.AppHolder
import com.melnelia.framework.jni.ColorJNI

/**
 * The AppsFlyer tracker (platform 2): starts AppsFlyer with [ConversionListener], keeps the AppsFlyer id as
 * af_user_id for the other trackers and the ads, and sends events to AppsFlyer while the channel enables AF.
 */
class AttributionTracker : BaseAnalysis() {
    /** Flips on each conversion callback that carries is_first_launch. */
    @JvmField
    var firstLaunchSeen = false

    override fun platformId(): Int = 2

    override fun init(config: AnalysisConfig) {
        val context = AppHolder.application
        // The dev key comes from the native library; where it does not load the key is blank.
        val devKey = runCatching { ColorJNI.appFlyerId() }.getOrNull().orEmpty()
        val appsFlyer = AppsFlyerLib.getInstance().init(devKey, ConversionListener(this), context)
        AppsFlyerPrefs.COMMON.putString("af_user_id", appsFlyer.getAppsFlyerUID(context))
        appsFlyer.start(context)
    }

    override fun analysis(level: Int, eventName: String, params: Map<String, Any?>?, behavior: EventBehavior, isPrivacyCompliant: Boolean) {
        if (analysisChannel == AnalysisChannel.EnableAFAndDisablePixo || analysisChannel == AnalysisChannel.EnableAFAndEnablePixo) {
            AppsFlyerLib.getInstance().logEvent(AppHolder.application, eventName, params)
        }
    }
}
