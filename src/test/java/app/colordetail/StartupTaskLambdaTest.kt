/*
 * Runs two startup tasks by building StartupTaskLambda with different last arguments and invoking
 * it with nulls, then checks the flags they set. The tasks finish on the main looper. runMainUntil
 * idles Robolectric's main looper and sleeps in 10 ms steps until a condition holds or 5 seconds
 * pass. It does not fail on timeout, so the asserts that follow report one.
 */
package app.colordetail

import android.os.Looper
import app.remoteconfig.FeatureFlags
import app.settings.HighlightConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class StartupTaskLambdaTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
    }

    private fun runMainUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    // The startup Remote Config fetch (AppStartupTask 7) keeps the served flags
    @Test
    fun remoteConfigFetchKeepsServedFlags() {
        // Values handed out by the Remote Config stub; only these two keys are served.
        FirebaseRemoteConfig.served["highlightarea_color_config"] = "true"
        FirebaseRemoteConfig.served["new_foryou_merge"] = "false"
        // Set beforehand so the test can see the fetch clear a flag that the template does not
        // serve.
        FeatureFlags.dailyTask = true

        StartupTaskLambda(2, null, 15).invoke(null, null)
        runMainUntil { FeatureFlags.initialized }

        assertTrue(FeatureFlags.initialized)
        assertEquals(true, FeatureFlags.highlightAreaColorConfig)
        assertEquals(false, FeatureFlags.forYouToNewEnable)
        // Not served by the template: cleared
        assertNull(FeatureFlags.dailyTask)
    }

    // The highlight-area A/B wait (ConfigSetter's AB branch) applies the loaded flag
    @Test
    fun highlightAbWaitAppliesTheLoadedFlag() {
        FeatureFlags.highlightAreaColorConfig = true
        // Uses the delegate directly, set and read with its KProperty from configProperties, so
        // the wait starts from false.
        val enable = HighlightConfig.`enableCache$delegate`
        enable.setValue(HighlightConfig.INSTANCE, HighlightConfig.configProperties[0], false)

        StartupTaskLambda(2, null, 6).invoke(null, null)
        runMainUntil { enable.getValue(HighlightConfig.INSTANCE, HighlightConfig.configProperties[0]) }

        assertTrue(enable.getValue(HighlightConfig.INSTANCE, HighlightConfig.configProperties[0]))
        // The AB branch must also record that an A/B test was applied, read through the second
        // property.
        assertTrue(HighlightConfig.`hadAbTesting$delegate`.getValue(HighlightConfig.INSTANCE, HighlightConfig.configProperties[1]))
    }
}
