package ads.events

import app.ads.AdsUnitIdConfig
import app.remoteconfig.RemoteConfig
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.AppServer
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class AdManagerLayeringTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
        AppTestEnv.serveOnRepositoryPort()
        AdManager.interstitialReloadPending = false
        AdManager.interstitialAttempts = 0
    }

    @After
    fun tearDown() {
        AppServer.stop()
    }

    private fun storedInterstitialId() =
        AdsUnitIdConfig.interstitialAdsUnitIdPref.getValue(AdsUnitIdConfig, AdsUnitIdConfig.delegatedProperties[1])

    private fun storedRewardId() =
        AdsUnitIdConfig.rewardAdsUnitIdPref.getValue(AdsUnitIdConfig, AdsUnitIdConfig.delegatedProperties[2])

    // Remote config turns the ad_by_user lab on; the layering is fetched from the server and its unit ids applied
    @Test
    fun layeringIsFetchedAndApplied() {
        RemoteConfig.applyConfig(buildJsonObject { put("ad_by_user", JsonPrimitive(1)) })
        val deadline = System.currentTimeMillis() + 10_000
        // The ids and the cache are written one after another off the test thread: wait for all three
        fun applied() = storedInterstitialId() == "inter_default" && storedRewardId() == "reward_default" &&
            AdManager.getAdsLayeringCache()?.contains("banner_default") == true
        while (!applied() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals("inter_default", storedInterstitialId())
        assertEquals("reward_default", storedRewardId())
        assertEquals(true, AdManager.getAdsLayeringCache()!!.contains("banner_default"))
    }

    // The 20th counted interstitial event drops the remote id and keeps it from being loaded again
    @Test
    fun twentiethCountDropsTheRemoteInterstitialId() {
        AdManager.loadAdUnitIds(AdManager.instance, buildJsonObject { put("ad_int_unit_id", JsonPrimitive("remote_inter")) })
        repeat(19) { AdManager.countInterstitial(AdManager.instance) }
        assertEquals("remote_inter", storedInterstitialId())
        AdManager.countInterstitial(AdManager.instance)
        assertNull(storedInterstitialId())
        AdManager.loadAdUnitIds(AdManager.instance, buildJsonObject { put("ad_int_unit_id", JsonPrimitive("remote_again")) })
        assertNull(storedInterstitialId())
    }
}
