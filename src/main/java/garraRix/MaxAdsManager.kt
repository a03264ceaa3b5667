/*
 * Connects AppLovin MAX banner, interstitial and rewarded ads to Amazon APS bid requests and to
 * PubMatic OpenWrap app info, all driven by one shared AdSessionState. setConfig has to run before
 * any other call, because every load reads ad unit ids from that delegate; initializeSdk then
 * registers APS and starts the AppLovin SDK. Each format keeps one lazily created holder around
 * its MAX object. A load call first checks the format's dirty flag and, if set, switches to the
 * pending unit and tears down the old holder. It then uses the loading flag in adState to choose
 * between loading the MAX ad directly and starting with an APS bid. The destroy methods unhook
 * listeners, destroy the SDK objects and empty the listener lists.
 */
package garraRix

import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ads.banner.AmazonAdCallback
import ads.events.AdLoader2
import ads.events.BannerTracker
import ads.events.InterstitialAdController
import app.ads.AdPlaybackAdapter
import app.ads.AdSessionState
import app.ads.loader.AdLoadCallback
import app.ads.state.AdState
import app.ads.view.AdViewHelper
import app.config.AdInitCallback
import app.config.AdSizeConfig
import app.config.ColorConfig
import app.config.OpenWrapConfig
import app.data.prefs.AppsFlyerPrefs
import com.amazon.aps.ads.model.ApsAdNetwork
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewConfiguration
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.melnelia.framework.AppHolder
import java.net.MalformedURLException
import java.net.URL

/**
 * Keeps at most one holder per ad format; a holder is set back to null on teardown, so the next
 * getter or load call builds a new one.
 */
class MaxAdsManager : AdPlaybackAdapter(0) {

    /**
     * Each forwarder is created once and shared by every MAX object of its format, so listeners
     * added here survive a unit switch and are removed only by destroyAds or destroyBanner.
     */
    val bannerListeners by lazy {
        MaxAdEventForwarder()
    }
    val interstitialListeners by lazy {
        InterstitialAdListener()
    }
    val rewardedListeners by lazy {
        MaxRewardedAdCallbacks()
    }

    /**
     * Stays null until loadBanner runs with a live activity, and is reset to null by
     * destroyBanner.
     */
    var bannerWrapper: MaxAdViewHolder? = null
    private var interstitialWrapper: MaxFullscreenHolder? = null
    private var rewardedWrapper: MaxFullscreenHolder? = null
    /**
     * Holds the per-format loading flags; when a flag is false, the next load of that format
     * starts with an APS bid request.
     */
    val adState = AdState(0)
    val openWrapConfig = OpenWrapConfig(0)

    fun addBannerListener() {
        // The lock is on the list itself, which destroyBanner also takes while clearing it.
        synchronized(bannerListeners.listeners) { bannerListeners.listeners.add(BannerTracker.instance) }
    }

    fun addInterstitialListener(listener: InterstitialAdController) {
        synchronized(interstitialListeners.listeners) { interstitialListeners.listeners.add(listener) }
    }

    fun addRewardedListener(listener: AdLoader2) {
        synchronized(rewardedListeners.listeners) { rewardedListeners.listeners.add(listener) }
    }

    /**
     * All three objects get the same config instance, so later changes to its fields, such as the
     * dirty flags, are seen by each of them.
     */
    override fun setConfig(config: AdSessionState) {
        delegate = config
        adState.delegate = config
        openWrapConfig.delegate = config

        val appInfo = POBApplicationInfo().apply {
            try {
                // If creativeId is not a valid URL, storeURL stays unset, but the app info is
                // still passed to OpenWrap.
                storeURL = URL(config.creativeId)
            } catch (_: MalformedURLException) {
            }
        }
        OpenWrapSDK.setApplicationInfo(appInfo)
    }

    override fun initializeSdk() {
        // APS is registered only when the main activity exists and is neither finishing nor
        // destroyed.
        AppHolder.mainActivity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            AdRegistration.getInstance(adState.delegate.sourceId, activity)
            AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
        }
        // Without a live activity the method returns here, so AppLovin is not initialized at all.
        val act = AppHolder.mainActivity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        // Under strict validation, a blank value in any of the six ids makes require throw
        // IllegalArgumentException before the SDK is touched.
        if (ColorConfig.isStrictValidation()) require(delegate.let {
                it.bidId.isNotBlank() && it.requestId.isNotBlank() &&
                    it.placementId.isNotBlank() && it.currentRequestId.isNotBlank() &&
                    it.currentSessionId.isNotBlank() && it.currentBidId.isNotBlank()
            }) { "Ads config not valid!" }
        // placementId serves as the SDK key for the initialization config.
        val initConfig = AppLovinSdkInitializationConfiguration.builder(delegate.placementId)
            .setMediationProvider(AppLovinMediationProvider.MAX)
            .build()
        // These settings are applied before initialize, so the first run already uses them; bidId
        // and requestId are parsed as the privacy policy and terms URIs.
        AppLovinSdk.getInstance(act).settings.apply {
            val appsFlyerId = AppsFlyerPrefs.COMMON.userId
            if (appsFlyerId != null) setUserIdentifier(appsFlyerId)
            termsAndPrivacyPolicyFlowSettings.apply {
                isEnabled = true
                privacyPolicyUri = Uri.parse(delegate.bidId)
                termsOfServiceUri = Uri.parse(delegate.requestId)
            }
            isCreativeDebuggerEnabled = false
        }
        AppLovinSdk.getInstance(act).initialize(initConfig, AdInitCallback())
    }

    /**
     * The first call builds a MaxInterstitialAd for currentRequestId and clears
     * interstitialLoading, so the next load of this new ad goes through APS first.
     */
    fun getInterstitialWrapper(): MaxFullscreenHolder? {
        if (interstitialWrapper == null) {
            adState.interstitialLoading = false
            val wrapper = MaxInterstitialAd(delegate.currentRequestId)
            wrapper.setListener(interstitialListeners)
            wrapper.setRevenueListener(interstitialListeners)
            interstitialWrapper = MaxFullscreenHolder().apply { adImpl = wrapper }
        }
        return interstitialWrapper
    }

    override fun isInterstitialReady(): Boolean {
        // Calling this also creates the holder if none exists yet.
        return (getInterstitialWrapper()?.adImpl as MaxInterstitialAd?)?.isReady ?: false
    }

    /**
     * Example: dirty flag set, current id "A", pending id "B". The current id becomes "B", the old
     * ad is destroyed, and a new ad for "B" is created with loading false, which sends the request
     * to APS.
     */
    override fun loadInterstitial(adImpressionLogger: Int) {
        // Switch to the pending ad unit and drop the ad built for the old one
        if (delegate.requestIdDirty && delegate.pendingRequestId.isNotEmpty()) {
            delegate.currentRequestId = delegate.pendingRequestId
            delegate.requestIdDirty = false
            // The old holder is flagged destroyed because the AdLoadCallback from an earlier bid
            // may still hold a reference to it.
            interstitialWrapper?.let { sw ->
                sw.isDestroyed = true
                (sw.adImpl as MaxInterstitialAd?)?.apply {
                    setListener(null); setRevenueListener(null); destroy()
                }
                sw.adImpl = null
            }
            interstitialWrapper = null
            adState.interstitialLoading = false
        }

        val iw = getInterstitialWrapper() ?: return
        // Once an APS round has started, later calls load the MAX ad directly; a holder flagged
        // destroyed is skipped.
        if (adState.interstitialLoading) {
            if (!iw.isDestroyed) {
                val mia = iw.adImpl as MaxInterstitialAd?
                mia?.loadAd()
            }
        } else {
            // The first load asks Amazon APS for a bid before the MAX ad is loaded
            adState.interstitialLoading = true
            val dtb = DTBAdRequest(
                AppHolder.application,
                DTBAdNetworkInfo(ApsAdNetwork.MAX)
            )
            // Requests a 320x480 video slot under networkId; the holder goes to the callback,
            // which is expected to load the MAX ad after the bid.
            dtb.setSizes(DTBAdSize.DTBVideo(320, 480, adState.delegate.networkId))
            dtb.loadAd(AdLoadCallback(iw, 19))
        }
    }

    /**
     * Works like getInterstitialWrapper, but gets the rewarded ad from MaxRewardedAd.getInstance
     * for currentSessionId.
     */
    fun getRewardedWrapper(): MaxFullscreenHolder? {
        if (rewardedWrapper == null) {
            adState.rewardedLoading = false
            val wrapper = MaxRewardedAd.getInstance(delegate.currentSessionId)
            wrapper.setListener(rewardedListeners)
            wrapper.setRevenueListener(rewardedListeners)
            rewardedWrapper = MaxFullscreenHolder().apply { adImpl = wrapper }
        }
        return rewardedWrapper
    }

    override fun isRewardedReady(): Boolean {
        return (getRewardedWrapper()?.adImpl as MaxRewardedAd?)?.isReady ?: false
    }

    /**
     * Same flow as loadInterstitial, using the session id fields, rewardedLoading and campaignId
     * as the APS slot.
     */
    override fun loadRewardedAd(impression: Int) {
        // Switch to the pending ad unit and drop the ad built for the old one
        if (delegate.sessionIdDirty && delegate.pendingSessionId.isNotEmpty()) {
            delegate.currentSessionId = delegate.pendingSessionId
            delegate.sessionIdDirty = false
            rewardedWrapper?.let { sw ->
                sw.isDestroyed = true
                (sw.adImpl as MaxRewardedAd?)?.apply {
                    setListener(null); setRevenueListener(null); destroy()
                }
                sw.adImpl = null
            }
            rewardedWrapper = null
            adState.rewardedLoading = false
        }

        val rw = getRewardedWrapper() ?: return
        if (adState.rewardedLoading) {
            if (!rw.isDestroyed) {
                val mra = rw.adImpl as MaxRewardedAd?
                mra?.loadAd()
            }
        } else {
            // The first load asks Amazon APS for a bid before the MAX ad is loaded
            adState.rewardedLoading = true
            val dtb = DTBAdRequest(
                AppHolder.application,
                DTBAdNetworkInfo(ApsAdNetwork.MAX)
            )
            dtb.setSizes(DTBAdSize.DTBVideo(320, 480, adState.delegate.campaignId))
            dtb.loadAd(AdLoadCallback(rw, 20))
        }
    }

    /**
     * Returns null when no usable activity exists; otherwise returns the current banner holder,
     * creating it if needed.
     */
    override fun loadBanner(): MaxAdViewHolder? {
        // Switch to the pending ad unit and drop the banner built for the old one
        if (delegate.bidIdDirty && delegate.pendingBidId.isNotEmpty()) {
            delegate.currentBidId = delegate.pendingBidId
            delegate.bidIdDirty = false
            bannerWrapper?.let { aw ->
                aw.isDestroyed = true
                aw.adView?.apply {
                    AdViewHelper.detach(this)
                    setListener(null); setRevenueListener(null); destroy()
                }
                aw.adView = null
                aw.loaded = false
                aw.metadata = null
            }
            bannerWrapper = null
        }

        val act = AppHolder.mainActivity?.takeIf { !it.isFinishing && !it.isDestroyed }
        val holder = if (act == null) null else run {
            // A holder that was flagged destroyed is torn down fully, which also clears the banner
            // listeners and loadCallback, before a new one is built.
            if (bannerWrapper?.isDestroyed == true) {
                destroyBanner()
                bannerWrapper = null
            }
            if (bannerWrapper == null) {
                val adFormat =
                    if (AdSizeConfig.isLeaderBanner) MaxAdFormat.LEADER else MaxAdFormat.BANNER
                val dmDensity = act.resources.displayMetrics.density
                // Converts pixels to dp; for example, 1080 px at density 3.0 gives 360 dp.
                val adaptiveWidthDp = (AdSizeConfig.adaptiveWidthPx / dmDensity).toInt()
                val adViewConfig = MaxAdViewConfiguration.builder()
                    .setAdaptiveType(MaxAdViewConfiguration.AdaptiveType.ANCHORED)
                    .setAdaptiveWidth(adaptiveWidthDp)
                    .build()
                val adView = MaxAdView(delegate.currentBidId, adFormat, adViewConfig).apply {
                    setLayoutTransition(null)
                    // The SDK gives the adaptive height in dp, which is turned back into pixels;
                    // for example, 50 dp at density 3.0 gives 150 px.
                    val adHeightDp = adFormat.getAdaptiveSize(adaptiveWidthDp, act).height
                    val heightPx = (adHeightDp * act.resources.displayMetrics.density).toInt()
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        heightPx,
                        Gravity.CENTER_HORIZONTAL
                    )
                    setExtraParameter("adaptive_banner", "true")
                    setLocalExtraParameter("adaptive_banner_width", adaptiveWidthDp)
                    setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                    // Auto refresh is stopped as soon as the view is created.
                    stopAutoRefresh()
                    setBackgroundColor(Color.WHITE)
                    setListener(bannerListeners)
                    setRevenueListener(bannerListeners)
                }
                val holder = MaxAdViewHolder().apply { this.adView = adView }
                // The shared forwarder keeps only one loadCallback, so it always points at the
                // newest holder: on load it stores the info, marks the holder loaded and shows the
                // view.
                bannerListeners.loadCallback = { info -> holder.metadata = info; holder.loaded = true; holder.adView?.isVisible = true }
                bannerWrapper = holder
            }
            bannerWrapper
        }

        if (holder != null) {
            // A banner that is already loaded is just shown again and its stored metadata passed
            // on, with no new request.
            if (holder.loaded) {
                holder.let { holder.adView?.isVisible = true }
                bannerListeners.onMetadata(holder.metadata)
            } else {
                val adUnit: String
                val fmt: MaxAdFormat
                // The leader format uses adapterId as the APS slot and the standard banner uses
                // adUnitId; in both cases the size comes from the MAX format.
                if (AdSizeConfig.isLeaderBanner) {
                    adUnit = adState.delegate.adapterId
                    fmt = MaxAdFormat.LEADER
                } else {
                    adUnit = adState.delegate.adUnitId
                    fmt = MaxAdFormat.BANNER
                }
                val adSize = DTBAdSize(fmt.size.width, fmt.size.height, adUnit)
                val dtb = DTBAdRequest(
                    AppHolder.application,
                    DTBAdNetworkInfo(ApsAdNetwork.MAX)
                )
                dtb.setSizes(adSize)
                // The callback gets the holder, so the bid result can be tied to this banner.
                dtb.loadAd(AmazonAdCallback().apply { config = holder })
            }
        }
        return holder
    }

    /**
     * Tears down rewarded, interstitial and banner ads in turn; each listener list is cleared only
     * if a holder of that format existed. Afterwards both loading flags are false, so the next
     * loads start with APS again.
     */
    override fun destroyAds() {
        rewardedWrapper?.let { rw ->
            rw.isDestroyed = true
            (rw.adImpl as MaxRewardedAd?)?.apply {
                setListener(null); setRevenueListener(null); destroy()
            }
            rw.adImpl = null
            synchronized(rewardedListeners.listeners) { rewardedListeners.listeners.clear() }
        }
        rewardedWrapper = null
        adState.rewardedLoading = false

        interstitialWrapper?.let { sw ->
            sw.isDestroyed = true
            (sw.adImpl as MaxInterstitialAd?)?.apply {
                setListener(null); setRevenueListener(null); destroy()
            }
            sw.adImpl = null
            synchronized(interstitialListeners.listeners) { interstitialListeners.listeners.clear() }
        }
        interstitialWrapper = null
        adState.interstitialLoading = false

        destroyBanner()
        adState.interstitialLoading = false
        adState.rewardedLoading = false
    }

    /**
     * The view is detached from its parent before destroy; the banner listeners and loadCallback
     * are cleared only when a holder existed.
     */
    override fun destroyBanner() {
        bannerWrapper?.let { aw ->
            aw.isDestroyed = true
            aw.adView?.apply {
                AdViewHelper.detach(this)
                setListener(null); setRevenueListener(null); destroy()
            }
            aw.adView = null
            aw.loaded = false
            aw.metadata = null
            synchronized(bannerListeners.listeners) { bannerListeners.listeners.clear() }
            bannerListeners.loadCallback = null
        }
        bannerWrapper = null
    }
}
