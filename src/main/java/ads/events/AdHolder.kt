package ads.events

import app.ads.AdsUnitIdConfig
import app.analysis.Analytics
import com.applovin.mediation.ads.MaxRewardedAd
import ZalriNor.DebugConfig
import kotlinx.coroutines.delay
import launcher.CoroutineLauncher
import lifecycle.LatestActivityHolder
import app.tasks3.MessageDispatcher
import app.resources.strings.Res
import app.resources.strings.rewarded_ad_unavailable
import switches.AdsSwitch
import tasks.LaunchedTask
import user.CacheEntry

object AdHolder {
    val adCodeHolder = CacheEntry<Int>(5)

    var rewardState: RewardState? = null
    /**
     * Created on first read and reused after that. Setting rewardState to null makes the next read
     * build a fresh RewardState.
     */
    val rewardScene: RewardState
        get() {
            if (rewardState == null) {
                rewardState = RewardState()
            }
            return rewardState!!
        }

    var interstitialController: InterstitialAdController? = null
    val interstitialAdController: InterstitialAdController
        get() {
            if (interstitialController == null) {
                interstitialController = InterstitialAdController()
            }
            return interstitialController!!
        }

    @Volatile
    var waitingForAd = false
    var job: LaunchedTask? = null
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
            this@AdHolder.onFinished = onFinished
            waitingForAd = true
            // Cancels any earlier wait loop so only one polling job runs at a time.
            job?.runCatching { cancel(null) }
            // This job only polls every 50 ms until onSceneFinished clears waitingForAd. The
            // callback is not run from here.
            this@AdHolder.job = CoroutineLauncher.launch {
                // 等待场景结束
                while (waitingForAd) {
                    delay(50)
                }
            }
        } else {
            // Nothing was shown, so the callback runs right away on the calling thread.
            waitingForAd = false
            onFinished()
        }
    }

    fun onSceneFinished() {
        // The callback runs at most once per shown scene. Calls made while not waiting do nothing.
        if (waitingForAd) {
            waitingForAd = false
            onFinished?.invoke()
            onFinished = null
        }
    }

    // 申请激励视频
    fun setRewardScene(scene: String) {
        rewardScene.run scene@{
            this.sceneName = scene
            // With no rewarded ad ready, the state is reset and logged as "none", and nothing is
            // shown.
            if (!RewardState.isAdReady()) {
                MessageDispatcher.showMessageResource(Res.string.rewarded_ad_unavailable)
                reset()
                Analytics.logEvent(
                    "rewarded_ad_activate",
                    hashMapOf("status" to "none", "cause_analysis" to scene, "sdk" to "max", "sid" to AdsUnitIdConfig.session.sid)
                )
                return@scene
            }
            val adCode = this.adCode
            // A code of 10000 throws only in debug builds. Release builds pass it through.
            require(adCode != 10000 || !DebugConfig.isDebug()) { "ads code must been set before request!" }
            // True only when rewarded ads are enabled and showAd was reached. A missing manager,
            // activity or wrapper, a load in progress, or any exception gives false.
            this.isActivate = !AdsSwitch.isRewardedDisabled() && try {
                run show@{
                    val rewardComponent = AdsUnitIdConfig.adManager ?: return@show false
                    val activity = LatestActivityHolder.latestActivity
                    if (activity == null || activity.isFinishing || activity.isDestroyed) return@show false
                    checkNotNull(rewardComponent.rewardedConfig)
                    val wrapper = rewardComponent.rewardedWrapper ?: return@show false
                    if (rewardComponent.isRewardedReady) {
                        (wrapper.ad as MaxRewardedAd?)?.showAd(activity)
                        true
                    } else {
                        rewardComponent.loadRewardedAd(adCode)
                        false
                    }
                }
            } catch (e: Exception) {
                false
            }
            // Logged as "yes" after every attempt, whatever isActivate ended as.
            Analytics.logEvent(
                "rewarded_ad_activate",
                hashMapOf("status" to "yes", "cause_analysis" to scene, "sdk" to "max", "sid" to AdsUnitIdConfig.session.sid)
            )
        }
    }
}
