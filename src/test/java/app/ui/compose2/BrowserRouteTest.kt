package app.ui.compose2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.ads.AdsUnitIdConfig
import com.melnelia.gowncolor.main.MainActivity
import com.melnelia.shared.main.MainNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import stubs.server.AppServer
import testsupport.AppTestEnv
import java.util.concurrent.TimeUnit

/** Job 23: MainNavigator.openBrowser leads to the Browser route, whose page is a WebView loading the url. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowserRouteTest {
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        AppTestEnv.setUp()
        // The loading overlay's bars pulse without end: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // With no unit ids the stand-in's interstitial fails at once and is asked again at once.
        AdsUnitIdConfig.setInterstitialAdsUnitId("inter-unit")
        AdsUnitIdConfig.setRewardAdsUnitId("reward-unit")
        AdsUnitIdConfig.setBannerAdsUnitId("banner-unit")
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        AppServer.stop()
    }

    @Test
    fun openBrowserShowsTheUrlInAWebView() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        val url = "https://legal.example/terms_of_services.html"
        // The splash hands over to Home, whose host then takes the navigator's commands.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        MainNavigator.openBrowser("Terms", url)
        var webView: WebView? = null
        for (step in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            webView = find(activity.window.decorView) ?: continue
            break
        }
        assertNotNull(webView)
        // The page reports full progress, which takes the loading overlay (and its animation) away.
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals(true, webView!!.settings.javaScriptEnabled)
    }

    private fun find(view: View): WebView? = when (view) {
        is WebView -> if (view.isAttachedToWindow) view else null
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
