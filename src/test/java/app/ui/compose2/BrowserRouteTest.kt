package app.ui.compose2

import android.os.Looper
import android.webkit.WebView
import app.ads.AdsUnitIdConfig
import app.resources.strings.Res
import app.resources.strings.settings_terms_of_service
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavigator
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import testsupport.AppScreen
import java.util.concurrent.TimeUnit

/** Settings' Terms row opens the Browser route (MainNavigator.openBrowser), whose page is a WebView loading the url. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowserRouteTest {
    private val screen = AppScreen()

    @Before
    fun setUp() {
        screen.setUp(rearm = false)
        // The loading overlay's bars pulse without end: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // With no unit ids the stand-in's interstitial fails at once and is asked again at once.
        AdsUnitIdConfig.setInterstitialAdsUnitId("inter-unit")
        AdsUnitIdConfig.setRewardAdsUnitId("reward-unit")
        AdsUnitIdConfig.setBannerAdsUnitId("banner-unit")
    }

    @After
    fun tearDown() = screen.close()

    private val url = "https://legal.example/terms_of_services.html"

    // Opens Setting's Terms row and returns the WebView it shows.
    private fun openTermsPage(): WebView? {
        screen.launch()
        // The splash hands over to Home, whose host then takes the navigator's commands.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        MainNavigator.navigateTo(MainDest.Setting)
        val terms = runBlocking { getString(Res.string.settings_terms_of_service) }
        screen.runUntil("the Terms row") { screen.text(terms).isNotEmpty() }
        screen.click(screen.text(terms).single())
        return screen.webView()
    }

    @Test
    fun settingsTermsRowShowsTheUrlInAWebView() {
        val webView = openTermsPage()
        assertNotNull(webView)
        // The page reports full progress, which takes the loading overlay (and its animation) away.
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals(true, webView!!.settings.javaScriptEnabled)
    }

    @Test
    fun aDeadRendererGivesTheUrlANewWebView() {
        val dead = openTermsPage()!!
        // The renderer dies while the page is shown: the dead WebView can't be used again.
        shadowOf(dead).webViewClient.onRenderProcessGone(dead, null)
        val fresh = screen.webView()
        assertNotNull(fresh)
        assertNotSame(dead, fresh)
        assertTrue(shadowOf(dead).wasDestroyCalled())
        assertEquals(url, shadowOf(fresh).lastLoadedUrl)
    }
}
