/*
 * Decides whether an interstitial may be shown for a scene and, when it may and one is ready,
 * shows an AppLovin MAX interstitial in the main activity. Unless forced, requestAd first applies
 * these gates: ads switched off or a premium user, a new-user protection window, a minimum gap
 * since the last interstitial, and a 90 s gap since the last ad close. Each gate returns true
 * without showing, and the two time gaps also log the request. Past the gates, a ready ad is shown
 * and the outcome is stored in shownSuccessfully; otherwise dispose starts a load. resume and
 * cancelRequest control a pending loadJob through the paused flag.
 */
package ads.events

import adsdk.AdController
import app.ads.AdsUnitIdConfig
import app.billing.BillingStore
import app.config.ColorConfig
import app.remoteconfig.InterAdIntervalManager
import clock.Clocks
import com.applovin.mediation.ads.MaxInterstitialAd
import counter.AdCodeCounter
import com.melnelia.framework.AppHolder
import kotlinx.coroutines.Job
import launcher.CoroutineLauncher
import logic.LogicType
import newuser.safety.NewUserSafeConfig
import switches.AdsSwitch
import timeutil.TimeUnits
import tracking.AdEventLogger
import user.UserInfoStore
import kotlin.math.abs

class InterstitialAdController : AdController {

    /**
     * Post-increment: each instance takes the counter's current value and advances it, so two
     * instances built in a row get consecutive ids, e.g. 7 then 8.
     */
    val requestId: Int = AdCodeCounter.next++
    var requestScene: String? = null
    var loadJob: Job? = null
    var lastRequestTime = 0L

    @Volatile
    var isDisposed = false

    @Volatile
    override var isLoading = false

    @Volatile
    var shownSuccessfully = false
    override val isAutoReload = true
    override var paused: Boolean = false

    override val isPausable = true

    val listeners = mutableSetOf<LifecycleCallbacks>()

    /**
     * 请求广告
     * @param sceneName 当前场景
     * @param forceRequest 是否强制请求(绕过频率验证)
     */
    fun requestAd(sceneName: String, forceRequest: Boolean): Boolean {
        // 检查是否需要进行频率验证
        if (!forceRequest) {
            if (AdsSwitch.isAdsDisabled() || BillingStore.isPremiumUser()) return true
            val userInfo = UserInfoStore.userInfo()
            // 安装后一段时间内按新用户条件判断是否保护
            val protectNewUser =
                abs(Clocks.source.clock().currentTimeMillis() - userInfo.installTime) < TimeUnits.toMillis(1) && run protect@{
                    val alternateAnyChecks = NewUserSafeConfig.conditions
                    val allChecks = NewUserSafeConfig.fallbackGroupedConditions
                    val anyChecks = NewUserSafeConfig.fallbackConditions
                    if (!NewUserSafeConfig.enable) {
                        // When enable is false and both fallback lists are empty, they are filled
                        // from conditionSource. Converted conditions whose logic equals
                        // LogicType.And.value go to anyChecks and all others go to allChecks;
                        // conditions that convert to null are dropped.
                        if (anyChecks.isEmpty() && allChecks.isEmpty()) {
                            for (condition in NewUserSafeConfig.conditionSource.value) {
                                val check = NewUserSafeConfig.convertCondition(condition)
                                if (check != null) {
                                    if (condition.logic == LogicType.And.value) {
                                        anyChecks.add(check)
                                        continue
                                    }
                                    allChecks.add(check)
                                }
                            }
                        }
                        // No checks means no protection, and any satisfied anyChecks entry ends
                        // protection. Otherwise the user is protected unless every allChecks entry
                        // holds. Example: anyChecks is empty and allChecks holds one satisfied and
                        // one unsatisfied check, so the result is true and requestAd returns true
                        // without showing.
                        if (allChecks.isEmpty() && anyChecks.isEmpty()) return@protect false
                        if (anyChecks.any { it.isSatisfied() }) return@protect false
                        if (allChecks.isEmpty()) return@protect true
                        return@protect !allChecks.all { it.isSatisfied() }
                    }
                    val alternateAllChecks = NewUserSafeConfig.groupedConditions
                    // The same rules apply to the lists NewUserSafeConfig builds from the served conditions.
                    if (alternateAllChecks.isEmpty() && alternateAnyChecks.isEmpty()) return@protect false
                    if (alternateAnyChecks.any { it.isSatisfied() }) return@protect false
                    !(alternateAllChecks.isNotEmpty() && alternateAllChecks.all { it.isSatisfied() })
                }
            if (protectNewUser) return true

            val clockSource = Clocks.source
            val now = clockSource.clock().currentTimeMillis()
            // Too soon after the last interstitial by the remote interval, so the request is
            // logged and returned as handled.
            if (abs(now - AdPrefs.lastInterstitialTime) < InterAdIntervalManager.interOnResumeIntervalMs) {
                AdEventLogger.logRequest(requestScene, isAdReady, true)
                return true
            }
            val lastAdCloseTime = AdPrefs.lastAdCloseTime
            // A close time of 0 or less counts as none recorded. Otherwise a close under 90000 ms
            // ago blocks the show, e.g. closed 30 s ago gives 30000 < 90000.
            if (lastAdCloseTime > 0L && abs(clockSource.clock().currentTimeMillis() - lastAdCloseTime) < 90000L) {
                AdEventLogger.logRequest(requestScene, isAdReady, true)
                return true
            }
        }
        requestScene = sceneName
        if (isAdReady) {
            val adCode = requestId
            require(adCode != 10000 || !ColorConfig.isStrictValidation()) { "ads code must been set before request!" }
            // True only when ads are enabled, adsManager and a live main activity exist, the
            // delegate and interstitial wrapper are present and the interstitial is ready. Any
            // exception, including checkNotNull's, yields false.
            this.shownSuccessfully = !AdsSwitch.isAdsDisabled() && try {
                run show@{
                    val interstitialComponent = AdsUnitIdConfig.adsManager ?: return@show false
                    val activity = AppHolder.mainActivity
                    if (activity == null || activity.isFinishing || activity.isDestroyed) return@show false
                    checkNotNull(interstitialComponent.delegate)
                    val wrapper = interstitialComponent.getInterstitialWrapper() ?: return@show false
                    if (interstitialComponent.isInterstitialReady()) {
                        (wrapper.adImpl as MaxInterstitialAd?)?.showAd(activity)
                        true
                    } else {
                        // isAdReady said yes but the ad is not ready at show time, so a load is
                        // started under this requestId.
                        interstitialComponent.loadInterstitial(adCode)
                        false
                    }
                }
            } catch (e: Exception) {
                false
            }
            AdEventLogger.logRequest(sceneName, true, false)
            // Returns true whether or not the show succeeded; AdHolder reads shownSuccessfully for
            // that outcome.
            return true
        } else {
            // No ad ready, so dispose starts a load and the request reports false.
            dispose()
            AdEventLogger.logRequest(sceneName, false, false)
            return false
        }
    }

    fun addListener(listener: LifecycleCallbacks) {
        listeners.add(listener)
    }

    /**
     * 取消当前请求,如果正在等待完成,则取消等待,保持广告继续加载
     */
    fun cancelRequest(clearAll: Boolean) {
        // Only a full clear resets paused; the cancelRequest(false) call from resume keeps it set.
        if (clearAll) {
            paused = false
        }
        loadJob?.cancel(null)
        loadJob = null
    }

    fun resume() {
        if (!isAdReady && !isDisposed) {
            paused = true
            if (!isLoading) {
                cancelRequest(false)
                // The job disposes, and so starts a load, only if paused is still true when it
                // runs. A cancelRequest(true) before then both clears paused and cancels the job.
                loadJob = CoroutineLauncher.launch { if (paused) dispose() }
            }
        }
    }

    fun dispose() {
        require(requestId != 10000 || !ColorConfig.isStrictValidation()) { "ads code must been set before request!" }
        if (!isDisposed) {
            cancelRequest(true)
            val adCode = requestId
            if (!AdsSwitch.isAdsDisabled()) {
                // Failures from the ad manager are swallowed, so dispose never throws from this
                // call.
                try { AdsUnitIdConfig.adsManager?.loadInterstitial(adCode) } catch (e: Exception) { }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance. It is false when ads are disabled, no adsManager is set, or
         * the readiness check throws.
         */
        val isAdReady: Boolean
            get() {
                if (!AdsSwitch.isAdsDisabled()) {
                    try {
                        val manager = AdsUnitIdConfig.adsManager
                        if (manager != null) {
                            return manager.isInterstitialReady()
                        }
                    } catch (e: Exception) {
                    }
                }
                return false
            }
    }
}
