package analytics

import app.remoteconfig.KMCollect
import com.analysis.analysiscustom.AnalysisCustom
import com.melnelia.framework.ApplicationBase
import iL1LlII111.ServiceLocator
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationBase::class)
class EventServerTest {
    @Before
    fun startServer() {
        AppServer.stop()
        // Sets gowncolor.api.host, the setting that points the app at this server, on the port the app's start kept.
        testsupport.AppTestEnv.setUp()
        AppServer.events.clear()
        // The analysis config is read once per process; point it at this test's server as the event_upload_url setting does.
        KMCollect.serverUrl = System.getProperty("gowncolor.api.host") + "/event"
    }

    @After
    fun stopServer() = AppServer.stop()

    // Self-hosted events: queued in files, sent as a batch to the event server named by the analysis config
    @Test
    fun eventsReachTheEventServer() {
        val app = RuntimeEnvironment.getApplication()
        AnalysisCustom.setNetworkUrl(ServiceLocator.analysisConfig().selfDataUrl)
        AnalysisCustom.init(app, 7, "af-1")
        AnalysisCustom.start()
        AnalysisCustom.pushEvent("picture_completion", """{"id":"42"}""")
        AnalysisCustom.flush()

        // open_app goes once, when the reporter first starts (maybe in an earlier test of this process)
        waitForEvents("picture_completion")
        val completion = AppServer.events.first { it["event_name"]!!.jsonPrimitive.content == "picture_completion" }
        assertEquals("42", (completion["event_value"] as kotlinx.serialization.json.JsonObject)["id"]!!.jsonPrimitive.content)
        assertTrue(app.filesDir.resolve("analysis_event").listFiles().orEmpty().none { it.name.endsWith(".evt") })
    }

    private fun waitForEvents(last: String): List<kotlinx.serialization.json.JsonObject> {
        val end = System.currentTimeMillis() + 15_000
        while (AppServer.events.none { it["event_name"]!!.jsonPrimitive.content == last } && System.currentTimeMillis() < end) Thread.sleep(50)
        Thread.sleep(200)
        return AppServer.events.toList()
    }
}
