/*
 * Checks which interstitial unit id AdsUnitIdConfig puts into its AdSessionState as
 * pendingRequestId. It uses the remote id from setInterstitialAdsUnitId when the layering
 * preference is on, and the cached fallback otherwise. The layering flag is written through its
 * delegate's setValue with the first delegated property. Because AdsUnitIdConfig and AdHolder are
 * shared objects, every test resets the flag, the fallback, the cache and any ads manager
 * afterwards. The last test drives the config's lifecycle observer with no id at all and counts
 * callbacks from the interstitial controller.
 */
package app.ads

import ads.events.AdHolder
import ads.events.LifecycleCallbacks
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.melnelia.framework.ApplicationBase
import com.melnelia.framework.AppHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** Which ad unit ids the session gets: the stored remote ones only while ads layering is on, else the fallbacks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationBase::class)
class AdsUnitIdConfigTest {
    @After
    fun tearDown() {
        // The preference is written through its delegate directly, passing the object and its
        // first delegated property as the receiver and the property.
        AdsUnitIdConfig.adsLayeringEnablePref.setValue(AdsUnitIdConfig, AdsUnitIdConfig.delegatedProperties[0], false)
        AdsUnitIdConfig.cachedInterstitialAdsUnitId = ""
        // A fresh cache drops any pendingRequestId or dirty flag left behind by the test.
        AdsUnitIdConfig.adsCache = AdSessionState()
        // A manager created by the lifecycle test is destroyed before the reference is dropped.
        AdsUnitIdConfig.adsManager?.destroyAds()
        AdsUnitIdConfig.adsManager = null
        AdHolder.interstitialController = null
        AdHolder.rewardState = null
    }

    @Test
    fun layeringOnRestoresTheStoredRemoteIds() {
        AdsUnitIdConfig.setInterstitialAdsUnitId("remote-inter")
        AdsUnitIdConfig.adsLayeringEnablePref.setValue(AdsUnitIdConfig, AdsUnitIdConfig.delegatedProperties[0], true)
        // The cache is replaced after setInterstitialAdsUnitId, which writes into it too, so the
        // asserts see only what restoreAdsUnitIds writes.
        AdsUnitIdConfig.adsCache = AdSessionState()
        AdsUnitIdConfig.restoreAdsUnitIds()
        assertEquals("remote-inter", AdsUnitIdConfig.adsCache.pendingRequestId)
        // The restore sets the dirty flag along with the id.
        assertTrue(AdsUnitIdConfig.adsCache.requestIdDirty)
    }

    @Test
    fun layeringOffRestoresTheFallbacks() {
        AdsUnitIdConfig.setInterstitialAdsUnitId("remote-inter")
        // Layering stays off here because tearDown left it false, so the remote id set above is
        // not used.
        AdsUnitIdConfig.cachedInterstitialAdsUnitId = "fallback-inter"
        AdsUnitIdConfig.adsCache = AdSessionState()
        AdsUnitIdConfig.restoreAdsUnitIds()
        assertEquals("fallback-inter", AdsUnitIdConfig.adsCache.pendingRequestId)
    }

    @Test
    fun droppedRemoteIdFallsBack() {
        AdsUnitIdConfig.cachedInterstitialAdsUnitId = "fallback-inter"
        // A null remote id is enough: setInterstitialAdsUnitId itself writes the fallback into the
        // cache, with no restore call.
        AdsUnitIdConfig.setInterstitialAdsUnitId(null)
        assertEquals("fallback-inter", AdsUnitIdConfig.adsCache.pendingRequestId)
    }

    // With no unit id at all (layering off, no fallback) the session starts and loads no
    // interstitial, rather than failing and reloading it again and again
    @Test
    fun noUnitIdStartsTheSessionWithoutReloading() {
        // Run first to clear any state left by an earlier test; with cachedInterstitialAdsUnitId
        // empty and layering off, there is no id at all.
        tearDown()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppHolder.mainActivity = activity
        var failedLoads = 0
        // Counts each onResume the interstitial controller reports; the test expects none.
        AdHolder.interstitialAdController.addListener(object : LifecycleCallbacks() {
            override fun onResume() {
                failedLoads++
            }
        })
        // The observer is called by hand with ON_CREATE, not through a lifecycle, to start the ads
        // session.
        AdsUnitIdConfig.observer.onStateChanged(activity, Lifecycle.Event.ON_CREATE)
        // Loading mixes main-looper posts with background work, so the looper is advanced 50 ms
        // and the thread sleeps 10 ms, 20 times: about one second of looper time.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // ready shows that the session started even without a unit id.
        assertTrue(AdsUnitIdConfig.adsManager!!.delegate.ready)
        assertEquals(0, failedLoads)
    }
}
