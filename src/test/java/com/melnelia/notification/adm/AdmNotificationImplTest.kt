package com.melnelia.notification.adm

import android.app.NotificationManager
import com.melnelia.framework.ApplicationBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationBase::class)
class AdmNotificationImplTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        AppServer.stop()
        // The port the string resources name; another build's tests may hold it for a moment.
        val end = System.currentTimeMillis() + 20_000
        while (runCatching { AppServer.start(8089) }.isFailure && System.currentTimeMillis() < end) Thread.sleep(200)
        AppServer.admDevices.clear()
    }

    @After
    fun stopServer() = AppServer.stop()

    // ADM push: an Amazon device registered earlier sends its registration id, at start, to the
    // registration server the string resources name
    @Test
    fun registrationReachesTheServer() {
        ShadowBuild.setManufacturer("Amazon")
        app.getSharedPreferences("com.amazon.device.messaging", 0).edit()
            .putString("registration_id", "amzn1.adm-registration.v3.test").commit()

        AdmNotificationImpl().init()

        val end = System.currentTimeMillis() + 10_000
        while (AppServer.admDevices.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(setOf("amzn1.adm-registration.v3.test"), AppServer.admDevices.toSet())
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("amazon_notification_channel"))
    }

    // Without ADM on the device nothing is registered
    @Test
    fun noRegistrationWithoutAdm() {
        ShadowBuild.setManufacturer("Google")
        AdmNotificationImpl().init()
        Thread.sleep(300)
        assertTrue(AppServer.admDevices.isEmpty())
    }
}
