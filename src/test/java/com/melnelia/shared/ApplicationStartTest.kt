package com.melnelia.shared

import android.app.NotificationManager
import android.content.Context
import app.bridge.ConversionUtils
import app.config.InstallPrefs
import com.melnelia.notification.fcm.FcmNotificationImpl
import com.melnelia.framework.AppHolder
import com.tencent.mmkv.MMKV
import java.io.File
import kotlin.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's Application starts the main process. */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    @Test
    fun onCreateInstallsAndSetsUpPush() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is Application)
        // ApplicationBase keeps the app in the holder and readies the key-value store under files/mmkv
        assertSame(app, AppHolder.application)
        assertEquals(File(app.filesDir, "mmkv").absolutePath, MMKV.getRootDir())
        // InstallPrefs.ensureInstalled() has read the channel
        assertTrue((InstallPrefs.channelStore as Lazy<*>).isInitialized())
        // Not an Amazon device: FCM carries the push, with its fallback channel
        assertTrue(ConversionUtils.notificationImpl is FcmNotificationImpl)
        assertNotNull(ConversionUtils.sharedHandler)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(manager.getNotificationChannel("fcm_fallback_notification_channel"))
    }
}
