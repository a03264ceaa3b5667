/*
 * Drives the app's Library grid under Robolectric and checks that tapping a card opens the
 * Coloring route for that card's picture. Cards are found by test tags ending in the picture's
 * paint id, and the grid's own tag is filtered out. The test then walks down from the card to the
 * first node with a click action and invokes it directly. Order matters: the main host must be up
 * before MainNavigator opens the category, and the navigator and click-debounce state are reset
 * just before the tap.
 */
package app.category.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.play.core.appupdate.UpdateCheckState
import com.melnelia.shared.home.HomeTab
import com.melnelia.shared.main.MainNavigator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import testsupport.AppScreen

/** The Library grid shows each picture on its library card (LibraryCardContent); a tap on the card opens it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryCardTest {
    @get:Rule
    val screen = AppScreen(15_000)

    private fun tag(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.TestTag)

    /**
     * The grid's tag also starts with "library_", so the second check drops "library_grid_…" and
     * leaves only the cards.
     */
    private fun cards() = screen.nodes().filter { tag(it)?.startsWith("library_") == true && !tag(it)!!.startsWith("library_grid_") }

    @Test
    fun cardTapOpensColoring() = with(screen) {
        launch()
        // A pending job on MainNavigator marks the main host as ready to take openCategory.
        runUntil("Home") { MainNavigator.pendingJob != null }
        MainNavigator.openCategory(HomeTab.Library)
        runUntil("the library cards") { cards().isNotEmpty() }
        val card = cards().first()
        // the card's own clickable sits inside the grid cell
        val clickable = generateSequence(listOf(card)) { level -> level.flatMap { it.children }.ifEmpty { null } }
            .flatten().first { SemanticsActions.OnClick in it.config }
        // Cleared so that the final assert can pass only if this tap sets the selected detail.
        MainNavigator.selectedDetail = null
        // Zeroing the last click time keeps the tap from being taken as a double tap after an
        // earlier click.
        UpdateCheckState.lastClickTime = 0L
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil("the Coloring route") { tagged("coloring").isNotEmpty() }
        // A card tagged "library_cat_face" must have opened the picture whose paintId is
        // "cat_face".
        assertEquals(tag(card)!!.removePrefix("library_"), MainNavigator.selectedDetail?.paintId)
    }
}
