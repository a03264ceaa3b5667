/*
 * Tests MainNavigator.openColorDetail on library pictures fetched through ColorRepository from the
 * test server's init data. setUp gives the navigator a queue with scheduleJob and resets the click
 * debounce. nextRoute() then takes queued commands one at a time.
 */
package app.library

import app.api.ColorRepository
import app.api.SuccessResult
import app.colordb.open.ColorAttributeManager
import app.navigation2.PopToRoute
import com.google.android.play.core.appupdate.UpdateCheckState
import com.melnelia.framework.ApplicationBase
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.model.LibraryData
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavigator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationBase::class)
class OpenPictureTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
        MainNavigator.scheduleJob()
        UpdateCheckState.lastClickTime = 0L
    }

    private suspend fun libraryItems(): List<LibraryData> {
        // The casts assume the server answers with success; a failed result ends the test with a
        // ClassCastException.
        val init = (ColorRepository.fetchInit() as SuccessResult).data
        val animals = init.categoryList!!.single { it.categoryUid == "animals" }
        @Suppress("UNCHECKED_CAST")
        val beans = (ColorRepository.fetchColorList(animals.id, 42, 0) as SuccessResult<List<ColorBean>>).data
        return LibraryData.toLibraryData(animals, beans)
    }

    /**
     * tryReceive does not suspend, so an empty queue gives null instead of blocking the test.
     */
    private fun nextRoute() = (MainNavigator.pendingJob!!.tryReceive().getOrNull() as PopToRoute?)?.route

    // A tapped library picture opens the editor; a second tap within 500 ms is ignored
    @Test
    fun tapOpensColoringOnceWithinTheDebounce() = runBlocking {
        val cat = libraryItems().first()
        assertEquals("cat_face", cat.paintId)
        assertEquals(101L, cat.categoryId)
        MainNavigator.openColorDetail(cat)
        // a double tap: the second comes a few milliseconds later
        Thread.sleep(5)
        MainNavigator.openColorDetail(cat)
        assertEquals(MainDest.Coloring, nextRoute())
        assertNull(nextRoute())
        assertSame(cat, MainNavigator.selectedDetail)
    }

    // A picture finished earlier opens the completed screen instead
    @Test
    fun finishedPictureOpensCompleted() = runBlocking {
        val fish = libraryItems().single { it.paintId == "fish" }
        // The item is fetched again below, so the finished state has to come from storage and not
        // from the object changed here.
        fish.colorAttribute.updateProgress(100)
        ColorAttributeManager.removeColorAttribute(fish.colorAttribute)
        val again = libraryItems().single { it.paintId == "fish" }
        MainNavigator.openColorDetail(again)
        assertEquals(MainDest.Completed, nextRoute())
    }
}
