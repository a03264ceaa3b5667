package com.melnelia.notification.fcm

import android.app.NotificationManager
import android.os.Looper
import app.data.prefs.AppsFlyerPrefs
import com.melnelia.framework.ApplicationBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationBase::class)
class FcmNotificationImplTest {
    // FCM start: the fallback channel exists for messages without one of their own
    @Test
    fun initCreatesFallbackChannel() {
        FcmNotificationImpl().init()
        val channel = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!
            .getNotificationChannel("fcm_fallback_notification_channel")
        assertEquals("Misc", channel.name)
    }

    // Without Google Play services the token request fails: the caller gets null and nothing is stored
    @Test
    fun failedTokenRequestStoresNothing() {
        // a token an earlier test stored in this sandbox's store stays as it was
        val stored = AppsFlyerPrefs.COMMON.getString("fcm_token", null)
        val tokens = ArrayList<String?>()
        FcmNotificationImpl().getToken { tokens.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<String?>(null), tokens)
        assertEquals(stored, AppsFlyerPrefs.COMMON.getString("fcm_token", null))
    }
}
