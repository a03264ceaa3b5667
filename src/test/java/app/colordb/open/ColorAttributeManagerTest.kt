/*
 * Exercises ColorAttributeManager against its database. Rows are inserted straight through the
 * DAO, read back as My Gallery items through queryColorPage, loadGalleryList and the count
 * methods, and one row is removed through deleteColorDetail. An attribute from
 * findOrCreateColorAttribute is expected to be the very object a page item later carries, so
 * progress set on it shows there. Each test filters results to its own paint ids, so other rows in
 * the database don't affect the asserts.
 */
package app.colordb.open

import com.melnelia.framework.ApplicationBase
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.db.entity.ColorProgressEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationBase::class)
class ColorAttributeManagerTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
    }

    // Works in progress and finished works come back from the database as My Gallery items, newest first
    @Test
    fun galleryListsSavedWorksWithTheirProgress() = runBlocking {
        val dao = ColorAttributeManager.database!!
        // fish is saved finished at time 1000 and cat_face unfinished at 3000, each with its
        // ColorBean stored as JSON carrying a thumbnail url.
        for ((id, time, done) in listOf(Triple("fish", 1000L, true), Triple("cat_face", 3000L, false))) {
            dao.insert(ColorProgressEntity(id, time, done).apply { colorBeanToJson(ColorBean(paintId = id, thumbUrl = "t/$id")) })
        }
        val cat = ColorAttributeManager.findOrCreateColorAttribute("cat_face")
        cat.updateProgress(40)
        // Even after removal, the asserts below expect the page item to hold this same object with
        // its progress of 40.
        ColorAttributeManager.removeColorAttribute(cat)

        val mine = setOf("cat_face", "fish")
        val page = ColorAttributeManager.queryColorPage(1000, 0).filter { it.paintId in mine }
        // The test expects only the unfinished cat_face from queryColorPage and only the finished
        // fish from loadGalleryList.
        assertEquals(listOf("cat_face"), page.map { it.paintId })
        assertEquals(listOf("fish"), ColorAttributeManager.loadGalleryList(0, 1000).filter { it.paintId in mine }.map { it.paintId })
        assertEquals("t/cat_face", page[0].colorBean.thumbUrl)
        assertSame(cat, page[0].colorAttribute)
        assertEquals(40, page[0].colorAttribute.progress)
        val all = ColorAttributeManager.queryColorPage(1000, 0).map { it.paintId }
        // The second argument works as an offset: starting at 1 must give the same list without
        // its first entry.
        assertEquals(all.drop(1), ColorAttributeManager.queryColorPage(1000, 1).map { it.paintId })
        assertTrue(ColorAttributeManager.countColorAttributes() >= 1)
        // These are only lower bounds, because rows saved elsewhere may also be counted.
        assertTrue(ColorAttributeManager.countLocalColorAttributes() >= 1)
    }

    // Deleting a work clears its progress and removes it from the gallery rows
    @Test
    fun deleteRemovesWorkAndClearsProgress() = runBlocking {
        // Saved as finished at time 5000, so it is expected among loadGalleryList's rows.
        ColorAttributeManager.database!!.insert(ColorProgressEntity("sun", 5000L, true).apply { colorBeanToJson(ColorBean(paintId = "sun")) })
        val item = ColorAttributeManager.loadGalleryList(0, 30).single { it.paintId == "sun" }
        item.colorAttribute.updateProgress(100)
        assertTrue(item.colorAttribute.finished)
        // Deleting must also reset the in-memory attribute (finished false, progress 0), not just
        // drop the row.
        ColorAttributeManager.deleteColorDetail(item)
        assertFalse(item.colorAttribute.finished)
        assertEquals(0, item.colorAttribute.progress)
        assertTrue(ColorAttributeManager.loadGalleryList(0, 30).none { it.paintId == "sun" })
    }
}
