package app.api

import app.colorcache.ColorCacheStore
import com.melnelia.framework.ApplicationBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppTestEnv

/** The repository's error paths; its replies reach the tabs in LibraryLoadMoreTest, DailyDataViewModelTest, RemoteConfigTest, AdManagerLayeringTest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationBase::class)
class ColorRepositoryTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
    }

    // An unknown category is a failed call, not an exception
    @Test
    fun unknownCategoryIsAnErrorResult() = runBlocking {
        assertTrue(ColorRepository.fetchColorList(999, 42, 0) is TypedErrorResult)
    }

    // A download the server refuses leaves no file and reports the status
    @Test
    fun refusedDownloadIsAnError() = runBlocking {
        val path = ColorCacheStore.zipPath("nothing")
        val result = ColorRepository.downloadToFile(AppTestEnv.setUp() + "/files/nothing.zip", path)
        assertEquals("server return 404 Not Found", (result as ErrorResult).error)
        assertTrue(!java.io.File(path).exists())
    }
}
