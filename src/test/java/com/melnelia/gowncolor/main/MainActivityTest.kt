package com.melnelia.gowncolor.main

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.colorcache.ColorCacheStore
import app.colordb.open.ColorAttributeManager
import app.colors.deeplink.DeeplinkManager
import app.helper.PermissionRequester
import com.google.android.play.core.appupdate.UpdateCheckState
import com.melnelia.shared.main.MainNavigator
import kotlinx.coroutines.runBlocking
import com.melnelia.framework.AppHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import testsupport.AppScreen
import testsupport.AppTestEnv

/** MainActivity starts and sets its Compose content; the deep link it was opened with opens its screen. */
// Native graphics also gives the started app its own sandbox, so the singletons it starts
// (analytics reporter, navigators) do not carry into the other tests.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    // The app's singletons outlive a test: the activity is destroyed so its hosts stop taking
    // the navigators' commands.
    @get:Rule
    val screen = AppScreen()

    @Test
    fun launchSetsContent() {
        screen.launch()
        screen.idle(500)
        val content = screen.activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content!!.getChildAt(0) is ComposeView)
        assertSame(screen.activity, AppHolder.mainActivity)
        assertNotNull(PermissionRequester.launcher)
    }

    // A colour link fetches its picture from the server and opens it in Coloring (a finished one would open Completed).
    @Test
    fun colorDeepLinkOpensColoring() = with(screen) {
        AppTestEnv.serveOnRepositoryPort()
        ColorCacheStore.deleteIdDirectory("fish")
        runBlocking { ColorAttributeManager.findOrCreateColorAttribute("fish") }.clearProgress()
        UpdateCheckState.lastClickTime = 0L
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("gowncolor://open?type=color&id=fish")))
        runUntil("the Coloring screen") { tagged("coloring").isNotEmpty() }
        assertEquals("fish", MainNavigator.selectedDetail?.paintId)
    }

    // A category link shows its category in the Library; a tab link after it switches the tab once; a web link opens its url.
    @Test
    fun categoryTabAndWebLinksActOnce() = with(screen) {
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("gowncolor://open?type=category&id=shapes")))
        runUntil("the Shapes grid") { tagged("library_grid_shapes").isNotEmpty() }
        controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("gowncolor://open?type=daily")))
        runUntil("the Daily tab") { tagged("daily_grid").isNotEmpty() }
        assertTrue(DeeplinkManager.paintFlow.replayCache.isEmpty())
        controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("gowncolor://open?action=web&detail=127.0.0.1:9/news")))
        runUntil("the web link") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Uri.parse("http://127.0.0.1:9/news"), shadowOf(activity).nextStartedActivity.data)
    }
}
