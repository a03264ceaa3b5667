package app.ads

import com.melnelia.framework.ApplicationBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which ad unit ids the session gets: the stored remote ones only while ads layering is on, else the fallbacks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationBase::class)
class AdsUnitIdConfigTest {
    @After
    fun tearDown() {
        AdsUnitIdConfig.adsLayeringEnablePref.setValue(AdsUnitIdConfig, AdsUnitIdConfig.delegatedProperties[0], false)
        AdsUnitIdConfig.cachedInterstitialAdsUnitId = ""
        AdsUnitIdConfig.adsCache = AdSessionState()
    }

    @Test
    fun layeringOnRestoresTheStoredRemoteIds() {
        AdsUnitIdConfig.setInterstitialAdsUnitId("remote-inter")
        AdsUnitIdConfig.adsLayeringEnablePref.setValue(AdsUnitIdConfig, AdsUnitIdConfig.delegatedProperties[0], true)
        AdsUnitIdConfig.adsCache = AdSessionState()
        AdsUnitIdConfig.restoreAdsUnitIds()
        assertEquals("remote-inter", AdsUnitIdConfig.adsCache.pendingRequestId)
        assertTrue(AdsUnitIdConfig.adsCache.requestIdDirty)
    }

    @Test
    fun layeringOffRestoresTheFallbacks() {
        AdsUnitIdConfig.setInterstitialAdsUnitId("remote-inter")
        AdsUnitIdConfig.cachedInterstitialAdsUnitId = "fallback-inter"
        AdsUnitIdConfig.adsCache = AdSessionState()
        AdsUnitIdConfig.restoreAdsUnitIds()
        assertEquals("fallback-inter", AdsUnitIdConfig.adsCache.pendingRequestId)
    }

    @Test
    fun droppedRemoteIdFallsBack() {
        AdsUnitIdConfig.cachedInterstitialAdsUnitId = "fallback-inter"
        AdsUnitIdConfig.setInterstitialAdsUnitId(null)
        assertEquals("fallback-inter", AdsUnitIdConfig.adsCache.pendingRequestId)
    }
}
