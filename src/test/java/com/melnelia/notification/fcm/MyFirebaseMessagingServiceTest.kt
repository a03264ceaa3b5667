package com.melnelia.notification.fcm

import analytics.stats.PaintAnalytics
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import app.analysis.Analytics
import app.analysis.BaseAnalysis
import app.analysis.EventBehavior
import app.bridge.ConversionUtils
import app.colors.deeplink.DeeplinkManager
import app.data.prefs.AppsFlyerPrefs
import com.google.firebase.messaging.FirebaseMessagingService
import com.melnelia.analysis.AnalysisImpl
import listener.AdViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    private class Recorder : BaseAnalysis() {
        val events = ArrayList<Pair<String, Map<String, Any?>?>>()
        override fun platformId() = 4
        override fun analysis(level: Int, eventName: String, params: Map<String, Any?>?, behavior: EventBehavior, isPrivacyCompliant: Boolean) {
            events.add(eventName to params)
        }
    }

    @After
    fun tearDown() {
        ConversionUtils.sharedHandler = null
        Analytics.analysisImpl = null
        PaintAnalytics.hasReported = false
        AppServer.stop()
    }

    private fun deliver(intent: Intent) {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onStartCommand(intent, 0, 1)
    }

    // Job 4: a notification message is shown, and its action=level opens the picture it names
    @Test
    fun messageShowsNotificationAndOpensThePicture() {
        AppTestEnv.setUp()
        AppTestEnv.serveOnRepositoryPort()
        DeeplinkManager.pendingBean = null
        ConversionUtils.sharedHandler = AdViewHolder()
        val extras = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New picture")
            putString("gcm.n.body", "Colour it now")
            putString("action", "level")
            putString("detail", "fish")
        }
        deliver(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtras(extras))

        val app = RuntimeEnvironment.getApplication()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New picture", shadowOf(posted).contentTitle)
        val end = System.currentTimeMillis() + 10_000
        while (DeeplinkManager.pendingBean == null && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("fish", DeeplinkManager.pendingBean!!.paintId)
    }

    // Job 4: a new token is kept as fcm_token and, once analytics is up, reported as device_update
    @Test
    fun newTokenIsStoredAndReported() {
        AppTestEnv.setUp()
        val recorder = Recorder()
        Analytics.analysisImpl = AnalysisImpl(listOf(recorder))
        ConversionUtils.sharedHandler = AdViewHolder()
        PaintAnalytics.hasReported = true
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "tok-1"))

        assertEquals("tok-1", AppsFlyerPrefs.COMMON.getString("fcm_token", null))
        val update = recorder.events.single { it.first == "device_update" }
        assertEquals("tok-1", update.second!!["fcm_token"])
    }
}
