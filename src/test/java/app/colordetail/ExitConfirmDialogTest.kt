package app.colordetail

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.api.ColorRepository
import app.api.SuccessResult
import app.colorcache.ColorCacheStore
import com.google.android.play.core.appupdate.UpdateCheckState
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.model.LibraryData
import com.melnelia.shared.main.MainNavigator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import testsupport.AppScreen
import testsupport.AppTestEnv

/** Job 30: back on the Coloring screen asks first; Keep colouring stays, Exit leaves. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExitConfirmDialogTest {
    private val screen = AppScreen()

    @Before
    fun setUp() {
        UpdateCheckState.lastClickTime = 0L
        screen.setUp()
        AppTestEnv.serveOnRepositoryPort()
    }

    @After
    fun tearDown() = screen.close()

    private fun coloring() = screen.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "coloring" }

    @Test
    fun backAsksAndExitLeavesColoring() = with(screen) {
        val item = runBlocking {
            val init = (ColorRepository.fetchInit() as SuccessResult).data
            val shapes = init.categoryList!!.single { it.categoryUid == "shapes" }
            @Suppress("UNCHECKED_CAST")
            val beans = (ColorRepository.fetchColorList(shapes.id, 42, 0) as SuccessResult<List<ColorBean>>).data
            LibraryData.toLibraryData(shapes, beans).single { it.paintId == "sun" }
        }
        ColorCacheStore.deleteIdDirectory("sun")
        launch()
        runUntil("the main host") { MainNavigator.pendingJob != null }
        MainNavigator.openColorDetail(item)
        runUntil("the Coloring screen") { coloring() }

        activity.onBackPressedDispatcher.onBackPressed()
        runUntil("the exit confirm") { text("Keep colouring").isNotEmpty() }
        click(text("Keep colouring").first())
        runUntil("the confirm to close") { text("Exit").isEmpty() }
        assertTrue(coloring())

        activity.onBackPressedDispatcher.onBackPressed()
        runUntil("the exit confirm again") { text("Exit").isNotEmpty() }
        click(text("Exit").first())
        runUntil("leaving Coloring") { !coloring() }
    }
}
