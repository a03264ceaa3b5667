package app.bribenex

import ads.events.AdHolder
import ads.events.AdLoader2
import ads.events.RewardedSceneManager
import app.hints.HintCounters
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import com.melnelia.shared.data.model.LibraryData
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
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class HintGainOverlayTest {
    @After
    fun tearDown() {
        AppServer.stop()
    }

    // Job 15: AppHost's overlay shows a rewarded hint's gain (heard on the Coloring screen) over the count, then hides itself
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aHintGainShowsTheOverlay() = with(AppScreen(15_000)) {
        setUp()
        try {
            launch()
            runUntil("Home") { MainNavigator.pendingJob != null }
            val viewModel = ViewModelSingletonStore.getOrCreate(BottomNavViewModel::class) { BottomNavViewModel() }
            MainNavigator.openColorDetail(LibraryData("p1", ColorBean(paintId = "p1"), ColorAttributeEntity(paintId = "p1")))
            runUntil("the Coloring screen") { tagged("coloring").isNotEmpty() }
            // a rewarded ad to show (as each start of the screen loads one)
            AdHolder.rewardScene.load()
            runUntil("a rewarded ad") { AdLoader2.isSdkDisabled() }
            val before = BribeNex.getTotalHints()
            // the Coloring screen's listener hears the rewarded hint scene (MAX stand-in)
            RewardedSceneManager.showRewarded("hint_zoomIn")
            runUntil("the gain card") { text("+${HintCounters.Zoom.amount}").isNotEmpty() }
            runUntil("the card hidden") { text("+${HintCounters.Zoom.amount}").isEmpty() }
            assertFalse(viewModel.stateFlow.value.visible)
            assertEquals(before + HintCounters.Zoom.amount, BribeNex.getTotalHints())
        } finally {
            close()
        }
    }
}
