package app.settings

import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {

    // What a new process sees: nothing read yet, only the stores on disk.
    private fun forgetCachedValues() {
        WinterConfig.isSoundEnableOverride = null
        WinterConfig.isVibrationEnableOverride = null
        WinterConfig.isAutoColorEnableOverride = null
        WinterConfig.isFillAnimationEnableOverride = null
        WinterConfig.otherEnableOverride = null
    }

    @Before
    fun setUp() {
        AppTestEnv.freshSwitches()
    }

    // The stores outlive this test class in the shared sandbox: leave the switches as found.
    @After
    fun tearDown() {
        WinterConfig.setSoundEnabled(true)
        WinterConfig.setVibrationEnabled(true)
        forgetCachedValues()
    }

    // A switch turned off on the Settings screen stays off when the screen is opened again after a
    // restart, and the editor's reads of WinterConfig see it off.
    @Test
    fun aToggledSettingPersistsAndIsReadBack() {
        forgetCachedValues()
        val screen = SettingsViewModel()
        assertEquals(true, screen.stateFlow.value.soundSwitch)

        screen.handleIntent(SoundSwitch(false))
        screen.handleIntent(VibrationSwitch(false))
        assertEquals(false, screen.stateFlow.value.soundSwitch)

        forgetCachedValues()
        val reopened = SettingsViewModel().stateFlow.value
        assertEquals(false, reopened.soundSwitch)
        assertEquals(false, reopened.vibrationSwitch)
        assertEquals(true, reopened.autoSelectColorSwitch)
        assertEquals(false, WinterConfig.isSoundEnable)
        assertEquals(false, WinterConfig.isVibrationEnable)
    }
}
