package app.settings

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.coloring.state.ShadowType
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.PreferenceDelegates
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WinterConfigTest {

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        AppTestEnv.freshSwitches()
        forgetCachedValues()
    }

    // What a new process sees: nothing read yet, only the stores on disk.
    private fun forgetCachedValues() {
        WinterConfig.isSoundEnableOverride = null
        WinterConfig.isVibrationEnableOverride = null
        WinterConfig.isAutoColorEnableOverride = null
        WinterConfig.isFillAnimationEnableOverride = null
        WinterConfig.otherEnableOverride = null
    }

    @Test
    fun switchesStayAsSetAfterARestart() {
        assertEquals(true, WinterConfig.isSoundEnable)
        WinterConfig.setSoundEnabled(false)
        WinterConfig.setVibrationEnabled(false)
        WinterConfig.setAutoColorEnabled(false)
        WinterConfig.setFillAnimationEnabled(false)
        WinterConfig.setShowCompletedEnabled(false)
        WinterConfig.storage.setShowCompletedFlag(false)

        forgetCachedValues()

        assertEquals(false, WinterConfig.isSoundEnable)
        assertEquals(false, WinterConfig.isVibrationEnable)
        assertEquals(false, WinterConfig.isAutoColorEnable)
        assertEquals(false, WinterConfig.isFillAnimationEnable)
        assertEquals(false, WinterConfig.showCompletedEnabled())
        assertFalse(PreferenceDelegates.commonPref.getBoolean("show_completed_enable", true))
    }

    @Test
    fun shadowTypeIsStoredByItsCode() {
        WinterConfig.setShadowAreaType(ShadowType.COLOR_BLUR)
        assertEquals(ShadowType.COLOR_BLUR, WinterConfig.getShadowAreaType())
        WinterConfig.setShadowAreaType(ShadowType.MOSAIC_BLUE)
        assertEquals(ShadowType.MOSAIC_BLUE, WinterConfig.getShadowAreaType())
    }

    @Test
    fun colourIntoStoreCountGrowsByOneAndIsKept() {
        WinterConfig.colorIntoStoreCountOverride = -1
        val before = WinterConfig.getConfig().getInt("winter_color_into_store_count", 0)
        WinterConfig.incrementColorIntoStoreCount()
        WinterConfig.colorIntoStoreCountOverride = -1
        WinterConfig.incrementColorIntoStoreCount()
        assertEquals(before + 2, WinterConfig.getConfig().getInt("winter_color_into_store_count", 0))
        assertTrue(WinterConfig.colorIntoStoreCountOverride == before + 2)
    }
}
