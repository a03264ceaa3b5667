package app.cache

import app.data.prefs.KeyValueStore
import com.melnelia.framework.ApplicationBase
import com.melnelia.shared.bean.CategoryBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationBase::class)
class ContentRepositoryTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
    }

    // With nothing cached a category shows the bundled pictures, which are then cached under its uid
    @Test
    fun libraryFallsBackToBundledDataAndCachesIt() = runBlocking {
        val animals = CategoryBean(id = 101, categoryUid = "animals")
        val first = ContentRepository.getLibraryList(animals)
        assertEquals(listOf("cat_face", "fish"), first.map { it.paintId })
        assertTrue(KeyValueStore().contains("library_cache_animals"))
        // A cached list is served as stored, even when the bundled file would differ.
        KeyValueStore().putJson("library_cache_animals", first.take(1))
        assertEquals(listOf("cat_face"), ContentRepository.getLibraryList(animals).map { it.paintId })
    }

    // Fallback: the bundled daily list, newest first, with its release dates in seconds
    @Test
    fun dailyFallsBackToBundledList() = runBlocking {
        val daily = ContentRepository.getDailyList()
        assertEquals(listOf("cat_face", "fish", "tulip", "blocks"), daily.map { it.paintId })
        assertTrue(daily.zipWithNext().all { (a, b) -> a.onlineDate > b.onlineDate })
        assertTrue(daily[2].isWallPaperSize)
    }

    // Fallback: the bundled init data carries the categories and the remote config
    @Test
    fun initDataFallsBackToBundledInit() = runBlocking {
        val init = ContentRepository.getInitData()!!
        assertEquals(listOf("animals", "flowers", "shapes"), init.categoryList!!.map { it.categoryUid })
        assertEquals("5", init.config!!["free_tips_num"].toString())
        assertTrue(KeyValueStore().contains("init_data_cache"))
    }
}
