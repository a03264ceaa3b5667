/*
 * Drives a real AnalysisImpl with one custom adapter through the Analytics facade, then polls
 * AppServer's recorded events until both the logged event and the attribution report have arrived.
 * The impl must be installed on the facade, initialised with the service locator's config and
 * switched to a channel before anything is logged; flush then pushes the queued events out. Last,
 * the on-disk queue under analysis_event must hold no .evt files, showing that sent events leave
 * it.
 */
package analytics

import app.analysis.AnalysisChannel
import app.analysis.Analytics
import app.remoteconfig.KMCollect
import com.melnelia.analysis.AnalysisImpl
import app.analysis.ServiceLocator
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.AppServer
import testsupport.AppTestEnv

/** Events and attribution logged through the facade reach the self-hosted event server (the server stand-in). */
@RunWith(RobolectricTestRunner::class)
class EventServerTest {
    @After
    fun tearDown() {
        // Clearing the facade's impl keeps later tests in the same process from logging into this
        // test's adapter.
        Analytics.analysisImpl = null
        AppServer.stop()
    }

    @Test
    fun eventsAndAttributionReachTheEventServer() {
        AppTestEnv.setUp()
        // Clearing the shared list keeps firstOrNull below from matching events left by an earlier
        // run.
        AppServer.events.clear()
        // The analysis config is read once per process; point it at this test's server as the event_upload_url setting does.
        KMCollect.serverUrl = System.getProperty("gowncolor.api.host") + "/event"
        val impl = AnalysisImpl(listOf(AnalysisCustomAdapter()))
        Analytics.analysisImpl = impl
        impl.init(ServiceLocator.analysisConfig())
        // The channel is chosen before any logging, so both calls below are routed under it.
        impl.updateChannel(AnalysisChannel.DisableAFAndEnablePixo)

        Analytics.logEvent("picture_completion", mapOf("id" to "42"))
        // Attribution is looked up below as an install_app event whose event_value carries
        // conversion and media_source, the first two arguments here.
        Analytics.reportAttribution("non-organic", "fb_ads", "spring", "set-1", "ad-1", mapOf("af_status" to "Non-organic"))
        impl.flush()

        // Uploads finish off the test thread, so the test polls every 50 ms for up to 15 s and
        // stops as soon as both events are present.
        val end = System.currentTimeMillis() + 15_000
        // Matches on the event_name field; the !! fails the test if a recorded event lacks that
        // field.
        fun event(name: String) = AppServer.events.firstOrNull { it["event_name"]!!.jsonPrimitive.content == name }
        while ((event("install_app") == null || event("picture_completion") == null) && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals("42", (event("picture_completion")!!["event_value"] as JsonObject)["id"]!!.jsonPrimitive.content)
        val install = event("install_app")!!["event_value"] as JsonObject
        assertEquals("non-organic", install["conversion"]!!.jsonPrimitive.content)
        assertEquals("fb_ads", install["media_source"]!!.jsonPrimitive.content)
        // the sent events leave the file queue
        Thread.sleep(200)
        // Deleting sent files may lag behind the server's receipt, hence the short sleep before
        // listing; a missing directory gives null, which orEmpty treats as an empty queue.
        val queue = RuntimeEnvironment.getApplication().filesDir.resolve("analysis_event")
        assertTrue(queue.listFiles().orEmpty().none { it.name.endsWith(".evt") })
    }
}
