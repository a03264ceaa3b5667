package com.melnelia.gowncolor.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.colors.deeplink.DeepLinkHandler
import app.helper.PermissionRequester
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubs.server.AppServer
import testsupport.AppTestEnv
import java.util.concurrent.TimeUnit

/** Job 2: MainActivity starts, sets its Compose content and routes the deep link it was opened with. */
// Native graphics also gives the started app its own sandbox, so the singletons it starts
// (analytics reporter, navigators) do not carry into the other tests.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    @Before
    fun setUp() {
        AppTestEnv.setUp()
    }

    private val controllers = ArrayList<ActivityController<MainActivity>>()

    // The app's singletons outlive a test: the activity is destroyed so its hosts stop taking
    // the navigators' commands.
    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        AppServer.stop()
    }

    @Test
    fun launchSetsContent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content!!.getChildAt(0) is ComposeView)
        assertSame(activity, i1iL1ILlll1lL_2.IIILLlIi1IilI)
        assertNotNull(PermissionRequester.launcher)
    }

    @Test
    fun deepLinkIsRouted() {
        DeepLinkHandler.deepLinkType = null
        DeepLinkHandler.deepLinkId = null
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("gowncolor://open?type=daily&id=42"))
        controllers += Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The routing coroutines run on the default dispatcher.
        val end = System.currentTimeMillis() + 5000
        while (DeepLinkHandler.deepLinkId == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals("daily", DeepLinkHandler.deepLinkType)
        assertEquals("42", DeepLinkHandler.deepLinkId)
        assertTrue(DeepLinkHandler.deepLinkReady)
    }
}
