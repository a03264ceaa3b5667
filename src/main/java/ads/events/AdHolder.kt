/*
 * Keeps one shared rewarded loader and one shared interstitial controller, and sends scene
 * requests to them. showScene asks the interstitial controller to show an ad. When it reports a
 * shown ad, the caller's callback is held in onFinished until onSceneFinished runs; otherwise the
 * callback runs at once. setRewardScene either shows a ready AppLovin MAX rewarded ad, or warns
 * the user and calls start on the loader. Both outcomes are logged to Analytics.
 */
package ads.events

import android.widget.Toast
import app.ads.AdsUnitIdConfig
import app.analysis.Analytics
import app.config.ColorConfig
import com.applovin.mediation.ads.MaxRewardedAd
import com.melnelia.framework.AppHolder
import com.melnelia.gowncolor.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import launcher.CoroutineLauncher
import switches.AdsSwitch

object AdHolder {
    var rewardState: AdLoader2? = null
    /**
     * Created on first read and reused after that. Setting rewardState to null makes the next read
     * build a fresh loader.
     */
    val rewardScene: AdLoader2
        get() {
            if (rewardState == null) {
                rewardState = AdLoader2()
            }
            return rewardState!!
        }

    var interstitialController: InterstitialAdController? = null
    /**
     * Built on first read, like rewardScene. Setting interstitialController to null makes the next
     * read create a controller, which takes a new requestId from AdCodeCounter.
     */
    val interstitialAdController: InterstitialAdController
        get() {
            if (interstitialController == null) {
                interstitialController = InterstitialAdController()
            }
            return interstitialController!!
        }

    /**
     * Written by showScene and onSceneFinished and read by the polling coroutine, so it is
     * volatile so that each thread sees the other's writes.
     */
    @Volatile
    var waitingForAd = false
    var job: Job? = null
    var onFinished: (() -> Unit)? = null
    var lastShowTime = -1L

    /**
     * 显示一个广告场景
     *
     * @param sceneName 场景名称
     * @param forceShow 是否强制显示(无视频率控制)
     * @param onFinished 场景结束后回调
     */
    fun showScene(sceneName: String, forceShow: Boolean = false, onFinished: () -> Unit = { }) {
        interstitialAdController?.requestAd(sceneName, forceShow)
        if (interstitialAdController?.shownSuccessfully == true) {
            // The callback is held until onSceneFinished. A second showScene before then replaces
            // it, and the earlier callback is never invoked.
            this@AdHolder.onFinished = onFinished
            waitingForAd = true
            // Keeps a single polling job: the previous one is cancelled, and runCatching absorbs
            // anything cancel throws.
            job?.runCatching { cancel(null) }
            // The job only polls every 50 ms until waitingForAd turns false; it never invokes the
            // callback itself.
            this@AdHolder.job = CoroutineLauncher.launch {
                // 等待场景结束
                while (waitingForAd) {
                    delay(50)
                }
            }
        } else {
            waitingForAd = false
            // No ad was shown, so the caller continues immediately.
            onFinished()
        }
    }

    fun onSceneFinished() {
        // The guard makes the callback fire at most once per shown scene; calls with nothing
        // pending do nothing.
        if (waitingForAd) {
            waitingForAd = false
            onFinished?.invoke()
            onFinished = null
        }
    }

    // 申请激励视频
    fun setRewardScene(scene: String) {
        rewardScene.run scene@{
            this.adCode = scene
            // With no rewarded ad ready, the user sees a toast, start is called on the loader and
            // a status none event is logged; no show is attempted.
            if (!AdLoader2.isRewardedReady()) {
                Toast.makeText(AppHolder.application, R.string.rewarded_ad_unavailable, Toast.LENGTH_SHORT).show()
                start()
                Analytics.logEvent(
                    "rewarded_ad_activate",
                    hashMapOf("status" to "none", "cause_analysis" to scene, "sdk" to "max", "sid" to AdsUnitIdConfig.adsCache.currentSessionId)
                )
                return@scene
            }
            val adCode = this.requestId
            // With strict validation on, a loader whose requestId is 10000 fails here with
            // IllegalArgumentException.
            require(adCode != 10000 || !ColorConfig.isStrictValidation()) { "ads code must been set before request!" }
            // loaded is true only when rewarded ads are enabled, adsManager and a live main
            // activity exist, the delegate and wrapper are present and the ad is ready. A null
            // delegate throws from checkNotNull and becomes false through the catch.
            this.loaded = !AdsSwitch.isRewardedDisabled() && try {
                run show@{
                    val rewardComponent = AdsUnitIdConfig.adsManager ?: return@show false
                    val activity = AppHolder.mainActivity
                    if (activity == null || activity.isFinishing || activity.isDestroyed) return@show false
                    checkNotNull(rewardComponent.delegate)
                    val wrapper = rewardComponent.getRewardedWrapper() ?: return@show false
                    if (rewardComponent.isRewardedReady()) {
                        (wrapper.adImpl as MaxRewardedAd?)?.showAd(activity)
                        true
                    } else {
                        // The ad is not ready at show time, so a load is started for this
                        // requestId and the result is false.
                        rewardComponent.loadRewardedAd(adCode)
                        false
                    }
                }
            } catch (e: Exception) {
                false
            }
            // Logged with status yes whether or not the show succeeded.
            Analytics.logEvent(
                "rewarded_ad_activate",
                hashMapOf("status" to "yes", "cause_analysis" to scene, "sdk" to "max", "sid" to AdsUnitIdConfig.adsCache.currentSessionId)
            )
        }
    }
}
