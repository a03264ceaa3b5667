package app.colorgame.stats

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import app.ads.AdsUnitIdConfig
import app.billing.BillingStore
import app.bribenex.BribeNex
import com.google.android.play.core.appupdate.UpdateCheckState
import ads.banner.BannerAdView
import com.applovin.mediation.ads.MaxAdView
import com.google.firebase.analytics.FirebaseAnalytics
import app.colorcache.ColorCacheStore
import app.colordb.open.ColorAttributeManager
import app.colorparse.PaintParseTask
import app.remoteconfig.RemoteConfig
import ads.events.AdHolder
import ads.events.AdPrefs
import androidx.compose.ui.semantics.SemanticsActions
import com.melnelia.shared.home.HomeTab
import user.UserInfoStore
import app.analysis.Analytics
import app.analysis.BaseAnalysis
import app.analysis.EventBehavior
import com.melnelia.analysis.AnalysisImpl
import app.settings.WinterConfig
import android.content.Context
import android.os.VibratorManager
import com.melnelia.gowncolor.main.MainActivity
import com.melnelia.shared.data.model.LibraryData
import com.melnelia.shared.main.MainNavigator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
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
import java.io.File
import kotlin.math.min

/** The Coloring route shows a served picture, taps colour it, and the finished picture goes on to Completed. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColoringScreenTest {
    private var controller: ActivityController<MainActivity>? = null

    // The repository keeps the host it first read in this sandbox: the server is run on that port.
    @Before
    fun setUp() {
        // an open within 500 ms of the last test's is taken for a double tap
        UpdateCheckState.lastClickTime = 0L
        AppTestEnv.setUp()
        // an earlier test may have ended with Compose work posted (more often on a loaded machine)
        AppTestEnv.rearmComposeDispatcher()
        AppTestEnv.serveOnRepositoryPort()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        AppServer.stop()
        BillingStore.setPremium(false)
        RemoteConfig.GP = false
    }

    // 20 s; under load (a picture's download and parse take longer) on until 400 steps of the looper's clock, within 60 s
    private fun runUntil(what: String, done: () -> Boolean) {
        val start = System.currentTimeMillis()
        var steps = 0
        while (System.currentTimeMillis() - start < 20_000 || steps < 400 && System.currentTimeMillis() - start < 60_000) {
            steps++
            AppTestEnv.runFor(50)
            layout()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    // the host lays the content out when it draws: the test lays it out itself
    private fun layout() {
        if (controller!!.get().findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) != null) root().measureAndLayoutForTest()
    }

    private fun root(): ViewRootForTest = AppTestEnv.composeRoot(controller!!.get())

    private fun nodes(tag: String? = null): List<SemanticsNode> {
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        walk(root().semanticsOwner.unmergedRootSemanticsNode)
        return if (tag == null) all else all.filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    }

    // the palette's numbered colours
    private fun colours(): List<SemanticsNode> = nodes("colour")

    private fun tap(x: Float, y: Float) {
        val view = root().view
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x - location[0], y - location[1], 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x - location[0], y - location[1], 0))
        AppTestEnv.runFor(100)
        layout()
    }

    @Test
    fun servedPictureIsColouredAndFinishedToCompleted() {
        val item = AppTestEnv.servedPicture("blocks")
        ColorCacheStore.deleteIdDirectory("blocks")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        runUntil("the main host") { MainNavigator.pendingJob != null }
        MainNavigator.openColorDetail(item)
        runUntil("the picture") { nodes("picture").isNotEmpty() }
        assertTrue(ColorCacheStore.isComplete("blocks"))

        runUntil("the colours") { colours().isNotEmpty() }
        val finishedBefore = ColorGameStats.finishedPicCount
        var colours = colours()
        while (colours.isNotEmpty()) {
            fillOne(item, all = true)
            runUntil("the finished colour to leave") { colours().size < colours.size }
            colours = colours()
        }

        // the finished picture is saved and the route goes on to Completed
        runUntil("the Completed route") { nodes("coloring").isEmpty() }
        assertTrue(item.colorAttribute.finished)
        assertEquals(finishedBefore + 1, ColorGameStats.finishedPicCount)
        assertTrue(File(ColorCacheStore.completedImagePath("blocks")).isFile)
        // the record and the fills are saved for the next opening
        runUntil("the saved record") { runBlocking { ColorAttributeManager.findOrCreateColorAttribute("blocks") }.let { it.finished && it.hadPlay } }
        assertEquals(100, PaintParseTask.load("blocks")!!.getColoredPercent())
    }

    // a picture of its own, not the one the first test finishes
    private fun openSun(): LibraryData {
        val item = AppTestEnv.servedPicture("sun")
        ColorCacheStore.deleteIdDirectory("sun")
        // without its files the picture starts again: no progress kept from another test
        item.colorAttribute.clearProgress()
        UpdateCheckState.lastClickTime = 0L
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        runUntil("the main host") { MainNavigator.pendingJob != null }
        MainNavigator.openColorDetail(item)
        runUntil("the picture") { nodes("picture").isNotEmpty() && colours().isNotEmpty() }
        return item
    }

    // the tips bar's count badge: the one button of the bar that holds a text
    private fun badge(): SemanticsNode {
        fun texts(node: SemanticsNode): List<SemanticsNode> =
            (if (node.config.getOrNull(SemanticsProperties.Text) != null) listOf(node) else emptyList()) + node.children.flatMap(::texts)
        fun buttons(node: SemanticsNode): List<SemanticsNode> =
            (if (node.config.getOrNull(SemanticsProperties.Role) == Role.Button) listOf(node) else emptyList()) + node.children.flatMap(::buttons)
        return buttons(nodes("tips_bar").single()).single { texts(it).isNotEmpty() }
    }

    private fun hintCount(): String {
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        return texts(badge()).single()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    // The tips bar's badge shows the hints left, a tap spends one (BribeNex) and the located region of the chosen colour is marked
    @Test
    fun tipsBadgeSpendsAHintAndMarksARegion() {
        AppTestEnv.rearmComposeDispatcher()
        if (BribeNex.getTotalHints() == 0) BribeNex.payedTips2 = BribeNex.payedTips2 + 1
        val before = BribeNex.getTotalHints()
        openSun()
        assertEquals(before.toString(), hintCount())
        colours().first().boundsInWindow.let { tap(it.center.x, it.center.y) }
        badge().boundsInWindow.let { tap(it.center.x, it.center.y) }

        runUntil("the count to go down") { hintCount() == (before - 1).toString() }
        assertEquals(before - 1, BribeNex.getTotalHints())
        val marked = nodes("picture").single().config.getOrNull(SemanticsProperties.StateDescription)
        assertTrue(marked, marked!!.startsWith("hint "))
    }

    // The editor's bottom panel (ColorHintContent) shows the picture's progress, which a fill moves on
    @Test
    fun panelShowsThePictureProgress() {
        val item = openSun()
        fun progress(): String? = nodes("progress").singleOrNull()?.children?.firstNotNullOfOrNull {
            it.config.getOrNull(SemanticsProperties.Text)?.single()?.text
        }
        runUntil("the progress") { progress() == "0%" }
        fillOne(item)
        assertTrue(item.colorAttribute.progress > 0)
        runUntil("the new progress") { progress() == "${item.colorAttribute.progress}%" }
    }

    // chooses the first colour left and taps the picture's regions until one of them is filled (all: until the colour is done)
    private fun fillOne(item: LibraryData, all: Boolean = false) {
        colours().first().boundsInWindow.let { tap(it.center.x, it.center.y) }
        val map = ColoringCapture.readRegions(item.paintId)!!
        val bounds = nodes("picture").single().boundsInWindow
        val scale = min(bounds.width / map.width, bounds.height / map.height)
        val left = bounds.left + (bounds.width - map.width * scale) / 2
        val top = bounds.top + (bounds.height - map.height * scale) / 2
        val before = item.colorAttribute.progress
        for (region in map.regions.toSet().filter { it >= 0 }) {
            val pixel = map.regions.indexOf(region)
            tap(left + (pixel % map.width + 0.5f) * scale, top + (pixel / map.width + 0.5f) * scale)
            if (!all && item.colorAttribute.progress > before) return
        }
        if (item.colorAttribute.progress <= before) fail("no region filled")
    }

    // The fills are saved in the database while colouring and on leaving, so after the activity is
    // made again My Gallery's second tab shows the work in progress
    @Test
    fun progressShowsInMyGalleryAfterRestart() {
        AppTestEnv.rearmComposeDispatcher()
        val item = openSun()
        fillOne(item)
        controller!!.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()

        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        runUntil("the main host") { MainNavigator.pendingJob != null }
        MainNavigator.openCategory(HomeTab.MyGallery)
        runUntil("the tabs") { nodes().count { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab } == 2 }
        nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }[1].config[SemanticsActions.OnClick].action!!.invoke()
        runUntil("the work in progress") { nodes("inProgress_sun").isNotEmpty() }
        assertTrue(PaintParseTask.load("sun")!!.getColoredPercent() > 0)
    }

    // When the picture reaches its strengthen progress (config strengthen_ads on) the interstitial scene is asked
    // for once, and the picture keeps that it was shown
    @Test
    fun strengthenAdAtItsProgress() {
        UserInfoStore.installTime = System.currentTimeMillis() - 30L * 24 * 3600 * 1000
        AdHolder.interstitialController = null
        val item = openSun()
        // no interstitial shown or closed just before (another test's) holds the scene back
        AdPrefs.lastInterstitialTime = 0L
        AdPrefs.lastAdCloseTime = 0L
        RemoteConfig.GP = true
        item.colorAttribute.strengthenAdShowed = false
        item.colorAttribute.strengthenAdProgress = maxOf(1, 100 / PaintParseTask.load("sun")!!.detailData.items.size)
        fillOne(item)
        runUntil("the strengthen progress") { item.colorAttribute.strengthenAdShowed }
        runUntil("the scene") { AdHolder.interstitialAdController.requestScene == "strengthen_ads" }
    }

    // A new user's first chosen colour shows where to fill (the guide's ColorFillingTips step), no hint spent
    @Test
    fun firstColourGuideMarksARegion() {
        AppTestEnv.rearmComposeDispatcher()
        val finished = ColorGameStats.finishedPicCount
        ColorGameStats.finishedPicCount = 0
        RemoteConfig.newUserEventTrace = true
        try {
            val hints = BribeNex.getTotalHints()
            openSun()
            colours().first().boundsInWindow.let { tap(it.center.x, it.center.y) }
            runUntil("the marked region") {
                nodes("picture").single().config.getOrNull(SemanticsProperties.StateDescription)?.startsWith("hint ") == true
            }
            assertEquals(hints, BribeNex.getTotalHints())
        } finally {
            ColorGameStats.finishedPicCount = finished
        }
    }

    // A finished colour vibrates as the Settings' vibration switch says
    @Test
    fun finishedColourVibratesByTheSetting() {
        val item = openSun()
        val vibrator = shadowOf((controller!!.get().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator)
        try {
            WinterConfig.setVibrationEnabled(false)
            fillOne(item, all = true)
            runUntil("the colour to leave") { colours().size == 2 }
            assertEquals(0L, vibrator.milliseconds)
            WinterConfig.setVibrationEnabled(true)
            fillOne(item, all = true)
            runUntil("the vibration") { vibrator.milliseconds == 40L }
        } finally {
            WinterConfig.setVibrationEnabled(true)
        }
    }

    // back, then the exit confirm's Exit
    private fun leaveColoring() {
        controller!!.get().onBackPressedDispatcher.onBackPressed()
        fun exit() = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Exit" } }
            ?.let { n -> generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config } }
        runUntil("the exit confirm") { exit() != null }
        exit()!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil("leaving Coloring") { nodes("coloring").isEmpty() }
    }

    // Leaving through the exit confirm reports the colouring session's color_duration
    @Test
    fun exitReportsColorDuration() {
        val item = openSun()
        // after the start, which sets the app's own trackers
        val events = ArrayList<Pair<String, Map<String, Any?>?>>()
        Analytics.analysisImpl = AnalysisImpl(listOf(object : BaseAnalysis() {
            override fun platformId() = 4
            override fun analysis(level: Int, eventName: String, params: Map<String, Any?>?, behavior: EventBehavior, isPrivacyCompliant: Boolean) {
                synchronized(events) { events += eventName to params }
            }
            override fun conversionData(campaign: String?, source: String?, medium: String?, campaignId: String?, adSetId: String?, firebaseData: Map<String, Any?>?) {}
        }))
        try {
            fillOne(item)
            leaveColoring()
            val duration = synchronized(events) { events.singleOrNull { it.first == "color_duration" } ?: error(events.map { it.first }.toString()) }.second!!
            assertEquals("sun", duration["id"])
            assertEquals(item.colorAttribute.progress, duration["progress_variation"])
        } finally {
            Analytics.analysisImpl = null
        }
    }

    // A free user gets the MAX banner at the bottom of the colouring screen, a premium user none
    @Test
    fun bannerOnlyForFreeUsers() {
        AdsUnitIdConfig.setBannerAdsUnitId("banner-unit")
        BillingStore.setPremium(true)
        openSun()
        assertFalse(views(controller!!.get().window.decorView).any { it is BannerAdView })
        controller!!.pause().stop().destroy()

        BillingStore.setPremium(false)
        openSun()
        // the banner MAX loaded (stand-in) shows inside the screen's banner view
        runUntil("the banner ad") {
            views(controller!!.get().window.decorView).any { it is MaxAdView && it.parent is BannerAdView && it.visibility == View.VISIBLE }
        }
    }

    // The banner laid over the activity's content shows once while Coloring does and leaves with it
    @Test
    fun bannerLeavesWithColoring() {
        AdsUnitIdConfig.setBannerAdsUnitId("banner-unit")
        openSun()
        fun banners() = views(controller!!.get().findViewById<View>(android.R.id.content)!!).count { it is BannerAdView }
        runUntil("the banner") { banners() > 0 }
        assertEquals(1, banners())
        leaveColoring()
        assertEquals(0, banners())
    }

    // A banner load while Coloring shows is one BANNER ad_impression (the banner's attach sets its tracker once)
    @Test
    fun bannerLoadReportedOnce() {
        AdsUnitIdConfig.setBannerAdsUnitId("banner-unit")
        openSun()
        val banner = AdsUnitIdConfig.adsManager!!.bannerWrapper!!
        runUntil("the banner ad") { banner.loaded }
        // the opening's loads (APS's answer, the attach's) and their reports are done
        AppTestEnv.runFor(1000)
        Thread.sleep(500)
        val events = FirebaseAnalytics.getInstance(controller!!.get()).events
        fun impressions() = synchronized(events) { events.count { it.first == "ad_impression" && it.second?.getString("ad_format") == "BANNER" } }
        val before = impressions()
        banner.adView!!.loadAd()
        runUntil("the impression") { impressions() > before }
        Thread.sleep(500)
        assertEquals(before + 1, impressions())
    }
}
