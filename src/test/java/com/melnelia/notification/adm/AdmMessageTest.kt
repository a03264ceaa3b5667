package com.melnelia.notification.adm

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import app.bridge.ConversionUtils
import app.colors.deeplink.DeeplinkManager
import app.net.registration.AdmNotificationHandler
import listener.AdViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.AppServer
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdmMessageTest {
    @After
    fun tearDown() {
        ConversionUtils.sharedHandler = null
        AppServer.stop()
    }

    // ADM push: a message through the receiver shows its notification, whose tap opens MainActivity
    // with the message, and action=level fetches the picture it names for the app to open
    @Test
    fun messageShowsNotificationAndOpensThePicture() {
        AppTestEnv.setUp()
        AppTestEnv.serveOnRepositoryPort()
        DeeplinkManager.pendingBean = null
        ConversionUtils.sharedHandler = AdViewHolder()
        val app = RuntimeEnvironment.getApplication()

        val extras = Bundle().apply {
            putString("adm.notification.title", "New picture")
            putString("adm.notification.body", "Colour it now")
            putString("action", "level")
            putString("detail", "fish")
        }
        val posted = receiveSigned(app, extras)
        assertEquals("New picture", shadowOf(posted).contentTitle)
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("com.melnelia.gowncolor.main.MainActivity", tap.component!!.className)
        assertEquals("fish", tap.getStringExtra("detail"))

        // Not opened at once: the picture it names is fetched and kept as the pending one
        val end = System.currentTimeMillis() + 10_000
        while (DeeplinkManager.pendingBean == null && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("fish", DeeplinkManager.pendingBean!!.paintId)
    }

    // A message naming an icon the app lacks still shows, with the app's icon
    @Test
    fun unknownIconFallsBackToTheAppIcon() {
        AppTestEnv.setUp()
        val app = RuntimeEnvironment.getApplication()
        val extras = Bundle().apply {
            putString("adm.notification.title", "New picture")
            putString("adm.notification.icon", "no_such_icon")
        }
        val posted = receiveSigned(app, extras)
        assertEquals(app.applicationInfo.icon, posted.smallIcon?.resId)
    }

    // Signs the extras as ADM does, hands them to the receiver and returns the one notification posted
    private fun receiveSigned(app: Application, extras: Bundle): Notification {
        val data = HashMap<String, String>().apply { extras.keySet().forEach { put(it, extras.getString(it)!!) } }
        extras.putString("adm_message_md5", AdmNotificationHandler.computeSignature(data))
        SampleADMMessageReceiver().onReceive(app, Intent("com.amazon.device.messaging.intent.RECEIVE").putExtras(extras))
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }
}
