/*
 * Checks that conversion data from AppsFlyerLib.served reaches AppsFlyerPrefs.COMMON and
 * Firebase's user properties. The non-organic case runs the start step on a built activity and
 * idles the main looper so the posted work runs. It then waits for the user properties, which
 * arrive from another thread. The organic case hands the map straight to ConversionListener and
 * checks that earlier media values stay. tearDown clears the statics each test sets, so the next
 * test in the sandbox starts empty.
 */
package garraRix

import android.os.Looper
import androidx.activity.ComponentActivity
import app.ads.AdsUnitIdConfig
import app.analysis.Analytics
import app.data.prefs.AppsFlyerPrefs
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import attribution.AttributionTracker
import attribution.ConversionListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.server.AppServer
import testsupport.AppTestEnv

/** AppsFlyer's conversion data, answered to the listener the start registers, is kept and reported. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppsFlyerAttributionTest {
    @After
    fun tearDown() {
        // Robolectric keeps statics from test to test in one sandbox, so each one set here is
        // reset, and the server that AppTestEnv.setUp started is stopped.
        AppsFlyerLib.served = null
        Analytics.analysisImpl = null
        AdsUnitIdConfig.adsManager = null
        AppServer.stop()
    }

    @Test
    fun startStoresNonOrganicConversion() {
        AppTestEnv.setUp()
        AppsFlyerLib.served = mapOf(
            "af_status" to "Non-organic", "media_source" to "tiktok_ads", "campaign" to "winter",
            "af_adset" to "set-7", "af_ad" to "ad-7", "is_first_launch" to false,
        )
        // The main screen's start step (LifecycleObservers' effect) that installs the trackers
        ConfigLambda(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(), 7).invoke(null)
        // The looper is paused, so the work posted during the start runs only here; the preference
        // checks below depend on it.
        shadowOf(Looper.getMainLooper()).idle()

        val store = AppsFlyerPrefs.COMMON
        assertNotNull(store.userId)
        // The default is true, so this passes only if false was actually stored.
        assertFalse(store.getBoolean("organic_from_af", true))
        assertEquals("tiktok_ads", store.getString("media_source", null))
        assertEquals("winter", store.getString("media_campaign", null))
        assertEquals("set-7", store.getString("media_ad_set", null))
        assertEquals("ad-7", store.getString("media_ad_name", null))
        // Analytics.reportAttribution hands it to the trackers off the main thread.
        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 s; if the value never arrives, the assert below reports
        // what was there instead.
        while (firebase.userProperties["media_source"] != "tiktok_ads" && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("tiktok_ads", firebase.userProperties["media_source"])
        assertEquals("non-organic", firebase.userProperties["app_type"])
    }

    @Test
    fun organicConversionKeepsMediaValues() {
        AppTestEnv.setUp()
        val store = AppsFlyerPrefs.COMMON
        store.putString("media_source", "earlier")
        ConversionListener(AttributionTracker()).onConversionDataSuccess(mapOf("af_status" to "Organic"))
        assertTrue(store.getBoolean("organic_from_af", false))
        assertEquals("earlier", store.getString("media_source", null))
    }
}
