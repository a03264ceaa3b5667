package app.config

import ads.events.AdHolder
import app.ads.AdsUnitIdConfig
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

/**
 * Once MAX is initialized the session is ready: the interstitial controller and the rewarded loader
 * join the manager's listeners, and the first full-screen ads load. The banner tracker joins when
 * a banner attaches (BannerAdView) and leaves when it detaches.
 */
class AdInitCallback : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        val manager = AdsUnitIdConfig.adsManager ?: return
        manager.delegate.ready = true
        manager.addInterstitialListener(AdHolder.interstitialAdController)
        manager.addRewardedListener(AdHolder.rewardScene)
        AdHolder.interstitialAdController.resume()
        AdHolder.rewardScene.load()
    }
}
