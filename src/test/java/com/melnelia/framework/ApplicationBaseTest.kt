package com.melnelia.framework

import org.robolectric.RuntimeEnvironment
import com.tencent.mmkv.MMKV
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationBase::class)
class ApplicationBaseTest {
    // Process start: the application is in the holder and the key-value store is ready under files/mmkv
    @Test
    fun startStoresApplicationAndInitialisesStore() {
        val app = RuntimeEnvironment.getApplication() as ApplicationBase
        assertSame(app, i1iL1ILlll1lL_2.i1iL1ILlll1lL)
        assertEquals(File(app.filesDir, "mmkv").absolutePath, MMKV.getRootDir())
    }
}
