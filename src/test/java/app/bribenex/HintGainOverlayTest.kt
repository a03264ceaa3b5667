package app.bribenex

import ads.events.AdHolder
import ads.events.AdLoader2
import app.colorcache.ColorCacheStore
import app.hints.HintCounters
import com.google.android.play.core.appupdate.UpdateCheckState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import selnoVio.ViewModelSingletonStore
import com.melnelia.shared.main.MainNavigator
import testsupport.AppScreen
import testsupport.AppTestEnv
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class HintGainOverlayTest {
    @After
    fun tearDown() {
        AppServer.stop()
    }

    // At no hints the tips badge ("AD") shows the rewarded ad for a hint; AppHost's overlay shows the gain over the count, then hides itself
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theBadgeAtNoneEarnsAHintByAd() = with(AppScreen(15_000)) {
        setUp()
        AppTestEnv.serveOnRepositoryPort()
        // the hints kept before, given back at the end
        val payed = BribeNex.payedTips2
        try {
            val item = AppTestEnv.servedPicture("sun")
            ColorCacheStore.deleteIdDirectory("sun")
            item.colorAttribute.clearProgress()
            UpdateCheckState.lastClickTime = 0L
            // no hints left
            BribeNex.payedTips2 = payed - BribeNex.getTotalHints()
            BribeNex.pushTotalHints()
            launch()
            runUntil("Home") { MainNavigator.pendingJob != null }
            val viewModel = ViewModelSingletonStore.getOrCreate(BottomNavViewModel::class) { BottomNavViewModel() }
            MainNavigator.openColorDetail(item)
            runUntil("the colours") { tagged("colour").isNotEmpty() }
            // a rewarded ad to show (as each start of the screen loads one)
            AdHolder.rewardScene.load()
            runUntil("a rewarded ad") { AdLoader2.isRewardedReady() }
            click(tagged("colour").first())
            idle(200)
            click(text("AD").single())
            runUntil("the gain card") { text("+${HintCounters.Zoom.amount}").isNotEmpty() }
            runUntil("the card hidden") { text("+${HintCounters.Zoom.amount}").isEmpty() }
            assertFalse(viewModel.stateFlow.value.visible)
            assertEquals(HintCounters.Zoom.amount, BribeNex.getTotalHints())
            runUntil("the count on the badge") { text("AD").isEmpty() }
        } finally {
            close()
            BribeNex.payedTips2 = payed
            BribeNex.pushTotalHints()
        }
    }
}
