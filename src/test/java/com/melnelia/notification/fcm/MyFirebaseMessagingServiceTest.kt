/*
 * Drives MyFirebaseMessagingService with the intents the messaging library delivers. One test
 * follows a notification message until it is posted, then resolves the notification's tap intent
 * to MainActivity and starts it until the named picture is open. The other test sends a new token
 * and checks that it is stored and reported to a recording analytics backend. Both tests change
 * shared singletons, which tearDown resets for later tests.
 */
package com.melnelia.notification.fcm

import analytics.stats.PaintAnalytics
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import app.analysis.Analytics
import app.analysis.BaseAnalysis
import app.analysis.EventBehavior
import app.bridge.ConversionUtils
import app.data.prefs.AppsFlyerPrefs
import com.google.firebase.messaging.FirebaseMessagingService
import com.melnelia.analysis.AnalysisImpl
import com.melnelia.gowncolor.main.MainActivity
import com.melnelia.shared.main.MainNavigator
import listener.AdViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubs.server.AppServer
import testsupport.AppScreen
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyFirebaseMessagingServiceTest {
    /**
     * Records each analytics event name with its params instead of sending it, so the test can
     * find device_update in the list.
     */
    private class Recorder : BaseAnalysis() {
        val events = ArrayList<Pair<String, Map<String, Any?>?>>()
        override fun platformId() = 4
        override fun analysis(level: Int, eventName: String, params: Map<String, Any?>?, behavior: EventBehavior, isPrivacyCompliant: Boolean) {
            events.add(eventName to params)
        }
    }

    /**
     * The handler, analytics backend and reported flag are process-wide and would otherwise carry
     * into the next test in the sandbox.
     */
    @After
    fun tearDown() {
        ConversionUtils.sharedHandler = null
        Analytics.analysisImpl = null
        PaintAnalytics.hasReported = false
        AppServer.stop()
    }

    /**
     * Creates a fresh service for each delivery and passes the intent through onStartCommand, as
     * the system would start it.
     */
    private fun deliver(intent: Intent) {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onStartCommand(intent, 0, 1)
    }

    // A notification message is shown; its tap, handed to MainActivity as the system would,
    // routes the link's action=level (the data's is fetched at once) and opens the picture it names
    @Test
    fun messageShowsNotificationWhoseTapOpensThePicture() {
        // Used directly rather than as a rule, so setUp and close are called by hand; the finally
        // below always closes it.
        val screen = AppScreen()
        screen.setUp()
        AppTestEnv.serveOnRepositoryPort()
        ConversionUtils.sharedHandler = AdViewHolder()
        val extras = Bundle().apply {
            // The gcm.n.* extras hold the notification's title, body and link, while the plain
            // action and detail keys carry the same link as message data.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New picture")
            putString("gcm.n.body", "Colour it now")
            putString("gcm.n.link", "gowncolor://push?action=level&detail=fish")
            putString("action", "level")
            putString("detail", "fish")
        }
        deliver(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtras(extras))

        val app = RuntimeEnvironment.getApplication()
        // single() fails if the message posted no notification or more than one.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New picture", shadowOf(posted).contentTitle)
        val tap = shadowOf(posted.contentIntent).savedIntent
        // The tap intent is resolved through the package manager, as the system would resolve it,
        // instead of reading a component from it.
        val target = app.packageManager.resolveActivity(tap, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        assertEquals(MainActivity::class.java.name, target.name)
        try {
            screen.controller = Robolectric.buildActivity(MainActivity::class.java, tap).setup()
            // Either screen is accepted, because a picture already finished in this sandbox opens
            // Completed rather than Coloring.
            screen.runUntil("the picture of the push") {
                MainNavigator.selectedDetail?.paintId == "fish" &&
                    (screen.tagged("coloring").isNotEmpty() || screen.tagged("completed").isNotEmpty())
            }
        } finally {
            screen.close()
        }
    }

    // A new token is kept as fcm_token and, once analytics is up, reported as device_update
    @Test
    fun newTokenIsStoredAndReported() {
        AppTestEnv.setUp()
        val recorder = Recorder()
        // The recorder becomes the only backend behind the app's analytics.
        Analytics.analysisImpl = AnalysisImpl(listOf(recorder))
        ConversionUtils.sharedHandler = AdViewHolder()
        // Set before the token arrives, matching the test's "once analytics is up" case; tearDown
        // puts it back to false.
        PaintAnalytics.hasReported = true
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "tok-1"))

        assertEquals("tok-1", AppsFlyerPrefs.COMMON.getString("fcm_token", null))
        // single fails if device_update was reported more than once or not at all.
        val update = recorder.events.single { it.first == "device_update" }
        assertEquals("tok-1", update.second!!["fcm_token"])
    }
}
