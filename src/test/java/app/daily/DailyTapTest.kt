package app.daily

import com.google.android.play.core.appupdate.UpdateCheckState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import app.cache.ContentRepository
import app.colorcache.ColorCacheStore
import com.melnelia.color.model.ColoredInfo
import com.melnelia.shared.data.model.DailyData
import com.melnelia.shared.home.HomeTab
import com.melnelia.shared.main.MainNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import selnoVio.ViewModelSingletonStore
import testsupport.AppScreen

/** A tap on a Daily picture opens it, a finished one the saved-work sheet (its replay) and its finished confirm; a new activity shows the pictures again. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DailyTapTest {
    @get:Rule
    val screen = AppScreen(15_000)

    private fun openDaily() = with(screen) {
        launch()
        runUntil("Home") { MainNavigator.pendingJob != null }
        MainNavigator.openCategory(HomeTab.Daily)
        runUntil("the daily pictures") { tagged("daily_tulip").isNotEmpty() }
    }

    /** Opens Daily with fish finished and taps it: the finished confirm shows, nothing is selected. */
    private fun askFinishedFish() = with(screen) {
        openDaily()
        MainNavigator.selectedDetail = null
        day("fish").colorAttribute.finished = true
        click(tagged("daily_fish").single())
        runUntil("the finished confirm") { text("OK").isNotEmpty() }
    }

    private fun day(paintId: String): DailyData =
        ViewModelSingletonStore.getOrCreate(DailyDataViewModel::class) { DailyDataViewModel() }
            .stateFlow.value.items.filterIsInstance<DailyData>().first { it.paintId == paintId }

    // The app opened again in the same process. The new MainActivity resets the view models' UI state; the
    // Daily one keeps its pictures. Without its cached list the refresh publishes nothing, and the server's answer
    // (the same newest picture) sends no event: as when the cached list's event goes before the new page collects.
    @Test
    fun secondActivityShowsTheDailyPictures() = with(screen) {
        openDaily()
        controller!!.pause().stop().destroy()
        ContentRepository.getCacheService().putString("daily_cache", null)
        openDaily()
    }

    @Test
    fun unfinishedPictureOpensColoring() = with(screen) {
        openDaily()
        assertFalse(day("tulip").colorAttribute.finished)
        UpdateCheckState.lastClickTime = 0L
        click(tagged("daily_tulip").single())
        runUntil("the Coloring route") { tagged("coloring").isNotEmpty() }
        assertEquals("tulip", MainNavigator.selectedDetail?.paintId)
        assertTrue(text("OK").isEmpty())
    }

    @Test
    fun finishedPictureAsksTheFinishedConfirmThenOpensCompleted() = with(screen) {
        askFinishedFish()
        // nothing opens before the confirm
        assertEquals(null, MainNavigator.selectedDetail)
        assertTrue(tagged("daily_grid").isNotEmpty())
        // taps within 500 ms are debounced, the last one may be an earlier test's
        UpdateCheckState.lastClickTime = 0L
        click(text("OK").single())
        runUntil("Home left") { tagged("daily_grid").isEmpty() }
        assertEquals("fish", MainNavigator.selectedDetail?.paintId)
        // a finished picture goes to Completed, not to Coloring
        assertTrue(tagged("coloring").isEmpty())
    }

    // The finished confirm is a panel at the bottom, its OK white on the dark button: a tap on
    // the backdrop above it closes it and opens nothing; the sheet's Continue asks again and OK, tapped
    // where drawn, opens the work.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun finishedConfirmClosesOnTheBackdropAndOpensOnOk() = with(screen) {
        askFinishedFish()
        idle(1_000)
        val layouts = ArrayList<TextLayoutResult>()
        text("OK").single().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        assertEquals(Color.White, layouts.single().layoutInput.style.color)
        // the tulip's card lies above the panel, under the backdrop
        UpdateCheckState.lastClickTime = 0L
        tap(tagged("daily_tulip").single())
        runUntil("the confirm closed") { text("OK").isEmpty() }
        idle(1_000)
        assertEquals(null, MainNavigator.selectedDetail)
        assertTrue(tagged("completed").isEmpty() && tagged("coloring").isEmpty())
        UpdateCheckState.lastClickTime = 0L
        tap(text("Continue").single())
        runUntil("the confirm again") { text("OK").isNotEmpty() }
        idle(1_000)
        UpdateCheckState.lastClickTime = 0L
        tap(text("OK").single())
        runUntil("Completed") { tagged("completed").isNotEmpty() }
        assertEquals("fish", MainNavigator.selectedDetail?.paintId)
    }

    // The sheet opens under the confirm; its Delete resets the work and opens nothing. On a
    // phone-wide screen Continue still reads on one line while Remove watermark shows.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun finishedPictureSheetDeletesTheWork() = with(screen) {
        openDaily()
        MainNavigator.selectedDetail = null
        val fish = day("fish")
        fish.colorAttribute.finished = true
        fish.colorAttribute.progress = 50
        click(tagged("daily_fish").single())
        runUntil("the sheet") { tagged("color_detail_sheet").isNotEmpty() && text("OK").isNotEmpty() }
        runUntil("Remove watermark") { text("Remove watermark").isNotEmpty() }
        with(text("Continue").single().size) { assertTrue("$this", width > height) }
        click(text("Delete").single())
        runUntil("the reset") { fish.colorAttribute.progress == 0 }
        assertFalse(fish.colorAttribute.finished)
        assertEquals(null, MainNavigator.selectedDetail)
    }

    // The sheet's Replay plays the work's fills one after another in the order coloured, Stop
    // halts it, Play plays it again; the button reads Play at rest.
    @Test
    fun sheetReplaysTheFillsInTheOrderColoured() = with(screen) {
        openDaily()
        day("fish").colorAttribute.finished = true
        click(tagged("daily_fish").single())
        runUntil("the sheet at rest") { tagged("sheet_replay").isNotEmpty() && text("Play").isNotEmpty() }
        ColorCacheStore.saveColoredInfo("fish", listOf(ColoredInfo(2, -65536), ColoredInfo(0, -256), ColoredInfo(3, -16776961)))
        fun shown() = tagged("sheet_replay").single().config[SemanticsProperties.StateDescription]
        val seen = mutableListOf<String>()
        click(text("Replay").single())
        runUntil("the replay's end") { seen += shown(); seen.last() == "2,0,3" && text("Play").isNotEmpty() }
        assertEquals(listOf("2", "2,0", "2,0,3"), seen.distinct().filter { it != "all" })

        click(text("Play").single())
        runUntil("the first fill") { shown() == "2" }
        click(text("Stop").single())
        idle(1_500)
        assertEquals("2", shown())
        assertTrue(text("Play").isNotEmpty())
    }
}
