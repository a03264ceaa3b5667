package com.melnelia.shared.data.db

import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import com.melnelia.shared.data.db.entity.ColorProgressEntity
import database.DatabaseProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyDatabaseTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
    }

    @After
    fun tearDown() {
        DatabaseProvider.close()
    }

    // Job 38: rows written through the DAOs are read back after the database is closed and opened again
    @Test
    fun progressAndAttributesSurviveReopen() = runBlocking {
        val db = DatabaseProvider.database!!
        val started = ColorProgressEntity("cat_face", 2000L, false).apply { colorBeanToJson(ColorBean(paintId = "cat_face", onlineDate = 7L)) }
        db.colorProgressDao().insert(started)
        db.colorProgressDao().insert(ColorProgressEntity("fish", 1000L, true).apply { colorBeanToJson(ColorBean(paintId = "fish")) })
        db.colorAttributeDao().insert(ColorAttributeEntity("cat_face", progress = 40, colorTotal = 6, other = "x"))
        DatabaseProvider.close()

        val reopened = DatabaseProvider.database!!
        val page = reopened.colorProgressDao().QueryPage(10, 0)
        assertEquals(listOf("cat_face", "fish"), page.map { it.paintId })
        assertEquals(7L, page[0].jsonToColorBean(page[0].colorJson).onlineDate)
        assertEquals(listOf("fish"), reopened.colorProgressDao().loadGalleryList(10, 0).map { it.paintId })
        assertEquals(1, reopened.colorProgressDao().queryCount(true))
        val attributes = reopened.colorAttributeDao().queryAllPagedSuspend(100, 0)
        assertEquals(40, attributes.single().progress)
        assertTrue(attributes.single().waterMark)
    }
}
