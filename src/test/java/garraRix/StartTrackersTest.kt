/*
 * Launches MainActivity after AppTestEnv's set-up and checks that the start installs a
 * MaxAdsManager and an analytics implementation. It also checks that an event logged through
 * Analytics reaches Firebase's recorded events. The controller is kept so tearDown can take the
 * activity through pause, stop and destroy before resetting the statics the start set.
 */
package garraRix

import android.os.Looper
import app.ads.AdsUnitIdConfig
import app.analysis.Analytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.melnelia.gowncolor.main.MainActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import stubs.server.AppServer
import testsupport.AppTestEnv

/** The main screen's start installs the trackers and the MAX ads provider (ConfigLambda case 7). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTrackersTest {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // Runs what destroying the activity posted before the shared statics are cleared.
        shadowOf(Looper.getMainLooper()).idle()
        Analytics.analysisImpl = null
        AdsUnitIdConfig.adsManager = null
        AppServer.stop()
    }

    @Test
    fun startInstallsTrackersAndAdsProvider() {
        AppTestEnv.setUp()
        // The start relies on Compose effects, which an earlier test can leave the process-wide
        // dispatcher unable to post.
        AppTestEnv.rearmComposeDispatcher()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(AdsUnitIdConfig.adsManager is MaxAdsManager)
        assertNotNull(Analytics.analysisImpl)
        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        // Drops events the start itself logged, so the check finds only this call's event.
        firebase.events.clear()
        Analytics.logEvent("settings_page_display")
        assertTrue(firebase.events.any { it.first == "settings_page_display" })
    }
}
