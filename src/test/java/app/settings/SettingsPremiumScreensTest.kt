package app.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.resources.strings.Res
import app.resources.strings.settings_auto_select_color
import app.resources.strings.settings_fill_animation
import app.resources.strings.settings_show_completed
import app.resources.strings.settings_sound
import app.resources.strings.settings_vibration
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavigator
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import kotlin.math.abs
import testsupport.AppScreen

/** Jobs 19 and 20: the Setting and Premium routes show their screens through MainActivity. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsPremiumScreensTest {
    private val screen = AppScreen()

    @Before
    fun setUp() {
        screen.setUp(rearm = false)
    }

    @After
    fun tearDown() = screen.close()

    private fun open(dest: MainDest) {
        screen.launch()
        screen.idle(3000)
        MainNavigator.navigateTo(dest)
        screen.idle(2000)
    }

    @Test
    fun settingShowsToggleRowsAndAToggleChangesTheStoredSetting() {
        val before = WinterConfig.isSoundEnable == true
        open(MainDest.Setting)
        val titles = listOf(Res.string.settings_sound, Res.string.settings_vibration, Res.string.settings_auto_select_color,
            Res.string.settings_fill_animation, Res.string.settings_show_completed).map { runBlocking { getString(it) } }
        // Each toggleItem row: its title on the left, the tappable indicator on the same line at the right.
        screen.layout()
        val toggles = titles.map { title ->
            val label = screen.text(title).single().boundsInRoot
            screen.nodes().single {
                SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text) == null &&
                    abs(it.boundsInRoot.center.y - label.center.y) < 2f && it.boundsInRoot.left > label.left
            }
        }
        assertEquals(5, toggles.size)
        screen.click(toggles[0])
        screen.idle(300)
        assertEquals(!before, WinterConfig.isSoundEnable == true)
        WinterConfig.setSoundEnabled(before)
    }

    @Test
    fun premiumShowsTheCatalogPrices() {
        open(MainDest.Premium)
        screen.idle(4000)
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.any { it.contains("0.99") })
    }
}
