/*
 * Tests how custom_event entries in the remote config become registered events. applyConfig feeds
 * EventRegistry, and each BribeNex hint use is checked against the event's conditions before the
 * event goes out through Analytics. A Recorder installed through AnalysisImpl captures event
 * names, and tearDown clears both the sink and the registry so later tests see neither.
 */
package app.event4

import app.analysis.Analytics
import app.analysis.BaseAnalysis
import app.analysis.EventBehavior
import app.bribenex.BribeNex
import app.remoteconfig.RemoteConfig
import com.melnelia.analysis.AnalysisImpl
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.AppServer
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class EventRegistryTest {
    /**
     * Keeps only the names of the events reported to it. Its platform id is the same as the
     * config's, so the tested event is delivered to it.
     */
    private class Recorder : BaseAnalysis() {
        val events = ArrayList<String>()
        override fun platformId() = 4
        override fun analysis(level: Int, eventName: String, params: Map<String, Any?>?, behavior: EventBehavior, isPrivacyCompliant: Boolean) {
            events.add(eventName)
        }
    }

    @After
    fun tearDown() {
        Analytics.analysisImpl = null
        EventRegistry.register(emptyList())
        AppServer.stop()
    }

    // A custom_event from the remote config fires when its hints-used condition is met, not before
    @Test
    fun customEventFiresOnItsCondition() {
        AppTestEnv.setUp()
        val recorder = Recorder()
        Analytics.analysisImpl = AnalysisImpl(listOf(recorder))
        // The goal sits two hints above the current count, so the first onHintUsed leaves it unmet
        // and the second meets it. For example, a count of 5 gives a target of 7, which is reached
        // only on the second call.
        val target = BribeNex.getConsumeTips2() + 2
        // action 4 = hints used, equal 0 = equal to value, platform 4 = Firebase
        RemoteConfig.applyConfig(Json.parseToJsonElement(
            """{"custom_event":[{"key":"used_hints_goal","behavoir":0,"platform":4,"conditions":[{"action":4,"value":$target,"equal":0}]}]}"""
        ).jsonObject)

        BribeNex.onHintUsed()
        assertEquals(0, recorder.events.count { it == "used_hints_goal" })
        BribeNex.onHintUsed()
        assertEquals(1, recorder.events.count { it == "used_hints_goal" })
    }

    // A condition with an unknown action makes the whole event invalid, so it never fires
    @Test
    fun unknownConditionDropsTheEvent() {
        AppTestEnv.setUp()
        RemoteConfig.applyConfig(Json.parseToJsonElement(
            """{"custom_event":[{"key":"bad","behavoir":0,"platform":4,"conditions":[{"action":4,"value":0,"equal":1},{"action":99,"value":0,"equal":0}]}]}"""
        ).jsonObject)
        // The empty index shows the whole event was dropped; it was not kept with only its valid
        // first condition.
        assertEquals(emptyMap<Any, Any>(), EventRegistry.index)
    }
}
