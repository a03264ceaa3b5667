/*
 * Drives the app to Settings and checks that a shadow type picked in the confirm dialog is written
 * to WinterConfig. circles() finds the type buttons by their exact pixel height, so a count of 4
 * means only the Settings row is shown and 8 means the dialog is open too. The test first sets a
 * known type and puts the earlier one back at the end, because WinterConfig outlives the test.
 */
package app.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.coloring.state.ShadowType
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavigator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import testsupport.AppScreen

/** The Settings shadow-type row opens ConfirmTypeDialog; the type picked there is kept in WinterConfig. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShadowTypeDialogTest {
    @get:Rule
    val screen = AppScreen()

    /** The 76.dp high type circles (the narrow screen squeezes the row's last), the Settings row's first, then the dialog's. */
    private fun circles(): List<SemanticsNode> {
        // 76 dp in whole pixels: at density 2.625 this is 76 × 2.625 = 199.5, truncated to 199.
        val side = with(screen.root().density) { 76f * density }.toInt()
        return screen.nodes().filter { SemanticsActions.OnClick in it.config && it.size.height == side }
    }

    @Test
    fun theTypePickedInTheDialogIsKept() = with(screen) {
        val before = WinterConfig.getShadowAreaType()
        WinterConfig.setShadowAreaType(ShadowType.MOSAIC_BLUE)
        launch()
        runUntil("the main host") { MainNavigator.pendingJob != null }
        MainNavigator.navigateTo(MainDest.Setting)
        runUntil("the shadow-type row") { circles().size == 4 }

        click(circles()[0])
        runUntil("the shadow-type dialog") { circles().size == 8 }
        // The dialog's circles follow the row's four, so 4 + ordinal picks its COLOR_GREY button.
        click(circles()[4 + ShadowType.COLOR_GREY.ordinal])
        runUntil("the dialog to close") { circles().size == 4 }
        assertEquals(ShadowType.COLOR_GREY, WinterConfig.getShadowAreaType())
        WinterConfig.setShadowAreaType(before)
    }
}
