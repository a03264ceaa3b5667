/*
 * Checks that PagesViewModel lists unfinished works and PagesListViewModel lists finished ones
 * from Room, and that an Update on ColorAttributeManager.gallery moves a work between them. Both
 * models load after a RefreshIntent, and the test idles until both report Success. It compares
 * only its own ids, because the shared database may hold other rows.
 */
package app.lannevio

import app.callback.LoadState
import app.colordb.open.ColorAttributeManager
import categoryui.RefreshIntent
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.db.entity.ColorProgressEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class PagesListViewModelTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
    }

    // Works saved in Room show in My Gallery, the started ones as in progress and the finished ones as
    // finished, newest first; a work finished in the editor moves from the one list to the other
    @Test
    fun savedWorksShowAsInProgressAndFinished() {
        runBlocking {
            val dao = ColorAttributeManager.database!!
            // The times set the order. Sorted newest first, in progress gives sun (3000) then
            // tulip (1000), and finished gives cat (4000) then fish (2000).
            for ((id, time, done) in listOf(Triple("g_tulip", 1000L, false), Triple("g_fish", 2000L, true), Triple("g_sun", 3000L, false), Triple("g_cat", 4000L, true))) {
                dao.insert(ColorProgressEntity(id, time, done).apply { colorBeanToJson(ColorBean(paintId = id)) })
            }
        }
        val inProgress = PagesViewModel()
        val finished = PagesListViewModel()
        inProgress.handleIntent(RefreshIntent)
        finished.handleIntent(RefreshIntent)
        AppTestEnv.idleUntil { inProgress.state == LoadState.Success && finished.state == LoadState.Success }
        val mine = setOf("g_tulip", "g_fish", "g_sun", "g_cat")
        assertEquals(listOf("g_sun", "g_tulip"), inProgress.stateFlow.value.items.map { it.paintId }.filter { it in mine })
        assertEquals(listOf("g_cat", "g_fish"), finished.stateFlow.value.items.map { it.paintId }.filter { it in mine })

        val tulip = inProgress.stateFlow.value.items.single { it.paintId == "g_tulip" }
        // Raising progress to 100 finishes the work, and the emit tells both models about the
        // change.
        tulip.colorAttribute.updateProgress(100)
        runBlocking { ColorAttributeManager.gallery.emit(app.colordata.DetailState(app.colordata.ModeChange.Update, tulip)) }
        AppTestEnv.idleUntil { finished.stateFlow.value.items.any { it.paintId == "g_tulip" } }
        assertEquals(listOf("g_sun"), inProgress.stateFlow.value.items.map { it.paintId }.filter { it in mine })
        // Tulip lands at the top of the finished list, ahead of cat's 4000 even though its stored
        // time is 1000, so a moved work is placed first rather than sorted by its time.
        assertEquals(listOf("g_tulip", "g_cat", "g_fish"), finished.stateFlow.value.items.map { it.paintId }.filter { it in mine })
    }
}
