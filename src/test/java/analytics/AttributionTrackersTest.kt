package analytics

import app.analysis.AnalysisChannel
import app.analysis.Analytics
import app.remoteconfig.KMCollect
import com.google.firebase.analytics.FirebaseAnalytics
import com.melnelia.analysis.AnalysisImpl
import iL1LlII111.ServiceLocator
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import mediation.firebase.FirebaseAnalyticsAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.AppServer
import testsupport.AppTestEnv

/** Attribution handed to the trackers: Firebase keeps it as user properties, the self-hosted reporter sends install_app. */
@RunWith(RobolectricTestRunner::class)
class AttributionTrackersTest {
    @After
    fun tearDown() {
        Analytics.analysisImpl = null
        AppServer.stop()
    }

    @Test
    fun nonOrganicAttributionReachesTrackers() {
        AppTestEnv.setUp()
        AppServer.events.clear()
        // The analysis config is read once per process; point it at this test's server as the event_upload_url setting does.
        KMCollect.serverUrl = System.getProperty("gowncolor.api.host") + "/event"
        val impl = AnalysisImpl(listOf(FirebaseAnalyticsAdapter(), AnalysisCustomAdapter()))
        Analytics.analysisImpl = impl
        impl.init(ServiceLocator.analysisConfig())
        impl.updateChannel(AnalysisChannel.DisableAFAndEnablePixo)

        Analytics.reportAttribution("non-organic", "fb_ads", "spring", "set-1", "ad-1", mapOf("af_status" to "Non-organic"))

        val end = System.currentTimeMillis() + 15_000
        fun install() = AppServer.events.firstOrNull { it["event_name"]!!.jsonPrimitive.content == "install_app" }
        while (install() == null && System.currentTimeMillis() < end) Thread.sleep(50)
        val value = install()!!["event_value"] as JsonObject
        assertEquals("non-organic", value["conversion"]!!.jsonPrimitive.content)
        assertEquals("fb_ads", value["media_source"]!!.jsonPrimitive.content)
        assertEquals("spring", value["campaign"]!!.jsonPrimitive.content)
        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        assertEquals("fb_ads", firebase.userProperties["media_source"])
        assertEquals("non-organic", firebase.userProperties["app_type"])
    }
}
