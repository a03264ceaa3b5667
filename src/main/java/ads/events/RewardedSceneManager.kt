package ads.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * The screens' way to AdHolder's ad scenes: the shared rewarded loader that reward listeners join,
 * the interstitial controller that ad listeners join, and the scenes they show.
 */
object RewardedSceneManager {
    @JvmStatic
    var adLoader: AdLoader2?
        get() = AdHolder.rewardState
        set(value) {
            AdHolder.rewardState = value
        }

    @JvmStatic
    var instance: InterstitialAdController?
        get() = AdHolder.interstitialController
        set(value) {
            AdHolder.interstitialController = value
        }

    /** Shows a rewarded ad for [scene]; the loader's listeners hear the reward with the scene. */
    @JvmStatic
    fun showRewarded(scene: String) = AdHolder.setRewardScene(scene)

    @JvmStatic
    fun showRewardedAd(scene: String) = AdHolder.setRewardScene(scene)

    /**
     * Shows an interstitial for [scene] if its pacing allows; [onFinished] runs once it is closed,
     * or at once when none is shown. Java callers pass the flags of Kotlin's default-argument call.
     */
    @JvmStatic
    fun launchScene(scene: String, onFinished: (() -> Unit)?, flags: Int) =
        AdHolder.showScene(scene, false, onFinished ?: {})

    @JvmStatic
    fun showInterstitial(scene: String, onFinished: (() -> Unit)?, flags: Int) =
        AdHolder.showScene(scene, false, onFinished ?: {})

    /** Preloads both full-screen formats whenever the screen starts. */
    @JvmField
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START) {
            AdHolder.rewardScene.load()
            AdHolder.interstitialAdController.resume()
        }
    }
}
