package app.analysis

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.melnelia.analysis.AnalysisImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Robolectric for the store the Debug screen's event log (DebugConfig, which every event passes) opens
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    /** A platform tracker that notes the events it is handed. */
    private class Recorder(private val id: Int) : BaseAnalysis() {
        val events = ArrayList<String>()
        override fun platformId() = id
        override fun analysis(level: Int, eventName: String, params: Map<String, Any?>?, behavior: EventBehavior, isPrivacyCompliant: Boolean) {
            events.add(eventName)
        }
    }

    private val firebase = Recorder(4)
    private val selfHosted = Recorder(32)

    @Before
    fun install() {
        if (com.tencent.mmkv.MMKV.getRootDir() == null) com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication())
        Analytics.analysisImpl = AnalysisImpl(listOf(firebase, selfHosted))
    }

    @After
    fun uninstall() {
        Analytics.analysisImpl = null
    }

    // The platform mask picks the trackers; 0 means all of them
    @Test
    fun platformMaskSelectsTrackers() {
        Analytics.logAction("day1_view_1video", 4, EventBehavior.EveryTime)
        Analytics.logEvent("picture_completion", mapOf("id" to 1))
        assertEquals(listOf("day1_view_1video", "picture_completion"), firebase.events)
        assertEquals(listOf("picture_completion"), selfHosted.events)
    }

    // AppLifecycle events go out once per process, EveryTime events every time
    @Test
    fun appLifecycleEventsAreSentOnce() {
        repeat(2) { Analytics.logAction("retention_2", 4, EventBehavior.AppLifecycle) }
        repeat(2) { Analytics.logEvent("settings_page_display", null, EventBehavior.EveryTime) }
        assertEquals(listOf("retention_2", "settings_page_display", "settings_page_display"), firebase.events)
    }

    // ActivityLifecycle events go out once until the lifecycle they follow is destroyed
    @Test
    fun activityLifecycleEventsRepeatAfterDestroy() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.addObserver(Analytics.observer)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        repeat(2) { Analytics.logEvent("app_opening_load", emptyMap(), EventBehavior.ActivityLifecycle) }
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        Analytics.logEvent("app_opening_load", emptyMap(), EventBehavior.ActivityLifecycle)
        assertEquals(listOf("app_opening_load", "app_opening_load"), selfHosted.events)
    }
}
