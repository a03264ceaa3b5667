package app.settings

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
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
    fun settingShowsSwitchesAndAToggleChangesTheStoredSetting() {
        val before = WinterConfig.isSoundEnable == true
        open(MainDest.Setting)
        val switches = screen.nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertEquals(5, switches.size)
        // The first switch is Sound.
        screen.click(switches[0])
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
