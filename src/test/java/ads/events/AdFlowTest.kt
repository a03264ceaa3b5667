package ads.events

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import app.ads.AdsUnitIdConfig
import app.analysis.BaseAnalysis
import app.analysis.Analytics
import app.analysis.EventBehavior
import com.melnelia.analysis.AnalysisImpl
import app.billing.BillingStore
import app.remoteconfig.InterAdIntervalManager
import app.remoteconfig.RemoteConfig
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import com.melnelia.framework.ApplicationBase
import garraRix.MaxAdsManager
import com.melnelia.framework.AppHolder
import newuser.safety.NewUserSafeConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import switches.AdsSwitch
import user.UserInfoStore

/** The app's ad flow on the AppLovin MAX stand-in: init, interstitial scenes with their pacing, rewarded scenes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationBase::class)
class AdFlowTest {
    private lateinit var activity: ComponentActivity

    /** Shown and closed interstitials, as the controller's listeners hear them. */
    private val shown = mutableListOf<String>()
    private val closed = mutableListOf<String>()
    private val listener = object : LifecycleCallbacks() {
        override fun onPause() {
            shown += AdHolder.interstitialAdController.requestScene.orEmpty()
        }

        override fun onStop() {
            closed += AdHolder.interstitialAdController.requestScene.orEmpty()
        }
    }

    @Before
    fun setUp() {
        // Another test's main screen may have made the ads manager and controllers already: start from none
        tearDown()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppHolder.mainActivity = activity
        UserInfoStore.installTime = System.currentTimeMillis() - 30L * 24 * 3600 * 1000
        AdsUnitIdConfig.setInterstitialAdsUnitId("inter-unit")
        AdsUnitIdConfig.setRewardAdsUnitId("reward-unit")
        AdsUnitIdConfig.setBannerAdsUnitId("banner-unit")
        AdsUnitIdConfig.observer.onStateChanged(activity, Lifecycle.Event.ON_CREATE)
        AdHolder.interstitialAdController.addListener(listener)
        // Read as the app reads them: before the first load a holder on the still blank id is refused
        awaitMain { InterstitialAdController.isAdReady && AdLoader2.isRewardedReady() }
    }

    @After
    fun tearDown() {
        AdsUnitIdConfig.adsManager?.destroyAds()
        AdsUnitIdConfig.adsManager = null
        AdHolder.interstitialController = null
        AdHolder.rewardState = null
        AdPrefs.lastInterstitialTime = 0L
        AdPrefs.lastAdCloseTime = 0L
        InterAdIntervalManager.interOnResumeIntervalMs = 0L
        AdsSwitch.closeInters = false
        AdsSwitch.closeReward = false
        NewUserSafeConfig.fallbackGroupedConditions.clear()
        NewUserSafeConfig.fallbackConditions.clear()
        BillingStore.setSubscribed(false)
        BillingStore.setPremium(false)
        Analytics.analysisImpl = null
        System.clearProperty("applovin.standin.revenue")
    }

    private fun manager(): MaxAdsManager = AdsUnitIdConfig.adsManager!!

    /** Runs the main thread (and waits for the loaders' background jobs) until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    // A scene shows the interstitial, its callback runs on close; the next one inside the interval is refused
    @Test
    fun interstitialShownThenRefusedByTheInterval() {
        InterAdIntervalManager.interOnResumeIntervalMs = 30_000L
        var finished = 0
        // As the colouring screen's quit dialog starts it
        RewardedSceneManager.launchScene("quit_paint", { finished++ }, 2)
        awaitMain { finished == 1 }
        assertEquals(listOf("quit_paint"), shown)
        assertEquals(listOf("quit_paint"), closed)

        awaitMain { manager().isInterstitialReady() }
        // past the 90 s after the close, so only the interval holds the next one back
        AdPrefs.lastAdCloseTime = 0L
        AdHolder.showScene("enter_paint") { finished++ }
        assertEquals(2, finished)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("quit_paint"), shown)
    }

    // Subscribers get no rewarded ad: none counts as ready and a scene shows nothing
    @Test
    fun subscriberGetsNoRewardedAd() {
        BillingStore.setSubscribed(true)
        assertFalse(AdLoader2.isRewardedReady())
        val rewards = mutableListOf<String>()
        AdHolder.rewardScene.listeners.add(object : AdCallbacks() {
            override fun onAdLoaded(sdkName: String) {
                rewards += sdkName
            }
        })
        RewardedSceneManager.showRewarded("tips")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rewards.isEmpty())
        assertTrue(manager().isRewardedReady())
    }

    @Test
    fun premiumUserGetsNoInterstitial() {
        BillingStore.setPremium(true)
        var finished = false
        AdHolder.showScene("quit_paint") { finished = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(finished)
        assertTrue(shown.isEmpty())
    }

    @Test
    fun adsSwitchOffStopsTheInterstitial() {
        AdsSwitch.closeInters = true
        AdHolder.showScene("quit_paint")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown.isEmpty())
    }

    @Test
    fun noInterstitialWithin90SecondsOfTheLastClose() {
        AdPrefs.lastAdCloseTime = System.currentTimeMillis() - 89_000L
        AdHolder.showScene("quit_paint")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown.isEmpty())

        AdPrefs.lastAdCloseTime = System.currentTimeMillis() - 91_000L
        AdHolder.showScene("quit_paint")
        awaitMain { closed.isNotEmpty() }
        assertEquals(listOf("quit_paint"), shown)
    }

    @Test
    fun rewardedSwitchOffShowsNoRewardedAd() {
        AdsSwitch.closeReward = true
        val rewards = mutableListOf<String>()
        AdHolder.rewardScene.listeners.add(object : AdCallbacks() {
            override fun onAdLoaded(sdkName: String) {
                rewards += sdkName
            }
        })
        RewardedSceneManager.showRewarded("watermark")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rewards.isEmpty())
        assertFalse(AdHolder.rewardScene.loaded)
    }

    // A paid impression reaches the trackers as a revenue report with its network and format, and counts for the
    // remote config's custom_revenue events, sent once the sum reaches them
    @Test
    fun paidImpressionSendsTheCustomRevenueEvent() {
        val sent = java.util.Collections.synchronizedList(mutableListOf<Pair<String?, Double>>())
        val reports = java.util.Collections.synchronizedList(mutableListOf<List<Any?>>())
        Analytics.analysisImpl = AnalysisImpl(listOf(object : BaseAnalysis() {
            override fun platformId(): Int = 4
            override fun revenue(transactionId: Int, orderId: String?, params: Map<String, Any?>?, receipt: String?, signature: String?,
                                 price: Double, currency: String?, behavior: EventBehavior?, isPrivacyCompliant: Boolean) {
                sent += orderId to price
                reports += listOf(orderId, signature, currency, price)
            }
        }))
        RemoteConfig.applyConfig(Json.parseToJsonElement(
            """{"custom_revenue":[{"key":"rev_flow","platform":4,"conditions":[{"action":1,"value":0.03,"equal":0}]}]}""").jsonObject)
        awaitMain { "rev_flow" in app.download.coroutines.AdHolder.trackers }
        System.setProperty("applovin.standin.revenue", "0.05")
        var done = false
        AdHolder.showScene("quit_paint") { done = true }
        awaitMain { done && sent.any { it.first == "rev_flow" } }
        assertEquals(listOf("rev_flow" to 0.05), sent.filter { it.first == "rev_flow" })
        // the impression goes without a name (each tracker's own event), with the MAX network and the format, and so
        // does the custom event
        assertTrue(reports.toString(), listOf(null, "StandIn", "INTER", 0.05) in reports)
        assertTrue(reports.toString(), listOf("rev_flow", "StandIn", "INTER", 0.05) in reports)
    }

    // A custom_revenue event for all platforms disables its tracker: it is never sent
    @Test
    fun disabledCustomRevenueEventIsNotSent() {
        val sent = java.util.Collections.synchronizedList(mutableListOf<String?>())
        Analytics.analysisImpl = AnalysisImpl(listOf(object : BaseAnalysis() {
            override fun platformId(): Int = 4
            override fun revenue(transactionId: Int, orderId: String?, params: Map<String, Any?>?, receipt: String?, signature: String?,
                                 price: Double, currency: String?, behavior: EventBehavior?, isPrivacyCompliant: Boolean) {
                sent += orderId
            }
        }))
        RemoteConfig.applyConfig(Json.parseToJsonElement(
            """{"custom_revenue":[{"key":"rev_all","platform":0,"conditions":[{"action":1,"value":0.03,"equal":0}]},""" +
                """{"key":"rev_on","platform":4,"conditions":[{"action":1,"value":0.03,"equal":0}]}]}""").jsonObject)
        awaitMain { "rev_on" in app.download.coroutines.AdHolder.trackers }
        System.setProperty("applovin.standin.revenue", "0.05")
        AdHolder.showScene("quit_paint")
        awaitMain { "rev_on" in sent }
        Thread.sleep(300)
        assertFalse(sent.toString(), "rev_all" in sent)
    }
}
