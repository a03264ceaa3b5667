/*
 * Checks when VersionUpdateChecker decides to ask for an update prompt and how it delivers one. A
 * hand-made LifecycleOwner stands in for the main screen: its ON_CREATE and ON_DESTROY events go
 * straight to the checker's observer, which holds a found update until a screen exists. The
 * checker's flags and its replayed events are global, so setUp clears them. prompted() reads the
 * replay cache and then clears it again, which lets one test check several rounds. The Compose
 * test instead launches the real app and taps the prompt where it is drawn.
 */
package app.ui.update

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.ads.actions.DownloadInitCoroutine
import app.remoteconfig.RemoteConfig
import com.melnelia.shared.bean.VersionBean
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.resources.strings.Res
import app.resources.strings.version_btn
import com.melnelia.shared.main.MainNavigator
import org.jetbrains.compose.resources.getString
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppScreen

@RunWith(RobolectricTestRunner::class)
class VersionUpdateCheckerTest {
    private val owner = object : LifecycleOwner {
        // createUnsafe skips LifecycleRegistry's main-thread check, so the owner can be used from
        // the test thread.
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    @get:Rule
    val screen = AppScreen()

    @Before
    fun setUp() {
        VersionUpdateChecker.updateDisabled = false
        VersionUpdateChecker.shouldShowUpdate = false
        VersionUpdateChecker.updateEvents.resetReplayCache()
    }

    private fun prompted(): Boolean {
        // A prompt counts only when the replay cache holds exactly one true.
        val asked = VersionUpdateChecker.updateFlow.replayCache == listOf(true)
        VersionUpdateChecker.shouldShowUpdate = false
        VersionUpdateChecker.updateEvents.resetReplayCache()
        return asked
    }

    // A served upgrade_config above the app's version (1.0.0) asks the main screen for the prompt
    @Test
    fun servedNewerVersionAsksForThePrompt() = runBlocking {
        val init = DownloadInitCoroutine.requestInit("splash")!!
        // os 1 and level 1 match the entries the checker reads, and 1.0.2 is above the installed
        // 1.0.0.
        val upgrade = buildJsonArray { addJsonObject { put("os", 1); put("level", 1); put("latest_version", "1.0.2") } }
        VersionUpdateChecker.observer.onStateChanged(owner, Lifecycle.Event.ON_CREATE)
        RemoteConfig.applyConfig(JsonObject(init.config!! + ("upgrade_config" to upgrade)))
        assertTrue(prompted())
        assertTrue(VersionUpdateChecker.isNormalUpdate)

        // The served config as it is names the installed version: no prompt
        RemoteConfig.applyConfig(init.config)
        assertFalse(prompted())
    }

    // On the main screen the prompt shows over Home: its own Not now, tapped where it is drawn, closes it
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun promptShowsOverHomeAndNotNowClosesIt() = with(screen) {
        launch()
        runUntil("Home") { MainNavigator.pendingJob != null }
        VersionUpdateChecker.checkVersionUpdate(listOf(VersionBean(1, 1, "1.0.0", "1.0.0")))
        val notNow = runBlocking { getString(Res.string.version_btn) }
        runUntil("the prompt") { text(notNow).isNotEmpty() }
        // The extra second lets the prompt settle at its drawn place before it is tapped.
        idle(1000)
        tap(text(notNow).single())
        runUntil("the prompt to close") { text(notNow).isEmpty() }
    }

    // A found update waits while no main screen is there and is delivered when one is created
    @Test
    fun updateWaitsForTheMainScreen() {
        VersionUpdateChecker.observer.onStateChanged(owner, Lifecycle.Event.ON_DESTROY)
        VersionUpdateChecker.checkVersionUpdate(listOf(VersionBean(1, 1, "1.0.0", "0.9,1.0.0")))
        // Nothing is replayed while no main screen exists: the update is held instead of emitted.
        assertFalse(VersionUpdateChecker.updateFlow.replayCache.isNotEmpty())
        VersionUpdateChecker.observer.onStateChanged(owner, Lifecycle.Event.ON_CREATE)
        assertTrue(prompted())
        // This bean's last field lists 1.0.0, the installed version, and the delivered update is
        // not a normal one.
        assertFalse(VersionUpdateChecker.isNormalUpdate)
    }

    // A latest version already recorded prompts again only after more than 3 days
    @Test
    fun recordedVersionPromptsAgainAfterThreeDays() {
        VersionUpdateChecker.observer.onStateChanged(owner, Lifecycle.Event.ON_CREATE)
        val versions = listOf(VersionBean(1, 1, "1.1", null))
        VersionUpdateChecker.checkVersionUpdate(versions)
        // This first prompt records 1.1 as the latest version, and the replay is cleared for the
        // next round.
        prompted()
        // Two days ago is inside the three-day window, so there is no prompt; four days ago at the
        // next step is outside it, so the prompt comes again.
        VersionUpdateChecker.versionPromptTime = System.currentTimeMillis() - 2L * 24 * 3600 * 1000
        VersionUpdateChecker.checkVersionUpdate(versions)
        assertFalse(prompted())
        VersionUpdateChecker.versionPromptTime = System.currentTimeMillis() - 4L * 24 * 3600 * 1000
        VersionUpdateChecker.checkVersionUpdate(versions)
        assertTrue(prompted())
        // other os or level entries are not looked at
        VersionUpdateChecker.checkVersionUpdate(listOf(VersionBean(2, 1, "9.0", "1.0.0"), VersionBean(1, 2, "9.0", "1.0.0")))
        assertFalse(prompted())
        assertEquals(false, VersionUpdateChecker.shouldShowUpdate)
    }
}
