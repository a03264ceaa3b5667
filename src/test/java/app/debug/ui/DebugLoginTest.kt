package app.debug.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import ZalriNor.DebugConfig
import app.config.AppInfoProvider
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavigator
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import testsupport.AppScreen

/** Job 25: a tap on the Settings version label asks for the debug code; without the native password it is refused. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DebugLoginTest {
    @get:Rule
    val screen = AppScreen()

    @Test
    fun versionLabelAsksForTheCodeAndRefusesIt() = with(screen) {
        launch()
        runUntil("the main host") { MainNavigator.pendingJob != null }
        MainNavigator.navigateTo(MainDest.Setting)
        val version = AppInfoProvider.loadAppInfo().versionName
        fun label() = nodes().firstOrNull { n ->
            SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == version }
        }
        runUntil("the version label") { label() != null }
        click(label()!!)
        runUntil("the login form") { tagged("debug_password_dialog_btn_confirm").isNotEmpty() }

        tagged("debug_password_dialog_input_text").first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1234"))
        runUntil("the typed code") {
            tagged("debug_password_dialog_input_text").first().config.getOrNull(SemanticsProperties.EditableText)?.text == "1234"
        }
        click(tagged("debug_password_dialog_btn_confirm").first())
        runUntil("the form to close") { tagged("debug_password_dialog_input_text").isEmpty() }
        assertFalse(DebugConfig.anyDebugState.value)
    }
}
