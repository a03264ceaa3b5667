/*
 * Checks that incrementColorIntoStoreCount writes the counter to MMKV and also updates the
 * in-memory override.
 */
package app.settings

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WinterConfigTest {

    @Test
    fun colourIntoStoreCountGrowsByOneAndIsKept() {
        // MMKV has to be initialized with the application before WinterConfig.getConfig is read.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        WinterConfig.colorIntoStoreCountOverride = -1
        val before = WinterConfig.getConfig().getInt("winter_color_into_store_count", 0)
        WinterConfig.incrementColorIntoStoreCount()
        // The override goes back to -1 before the second call, and afterwards it holds before + 2,
        // the same as the stored count.
        WinterConfig.colorIntoStoreCountOverride = -1
        WinterConfig.incrementColorIntoStoreCount()
        assertEquals(before + 2, WinterConfig.getConfig().getInt("winter_color_into_store_count", 0))
        assertTrue(WinterConfig.colorIntoStoreCountOverride == before + 2)
    }
}
