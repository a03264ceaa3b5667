/*
 * Writes progress and attribute rows through the DAOs of the app's database, then opens the same
 * file with a second Room instance and reads the rows back. The second instance makes the reads
 * come from ColorDatabase.db on disk rather than from the first instance. Both databases use the
 * bundled SQLite driver, and the reopened one is always closed.
 */
package com.melnelia.shared.data.db

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.melnelia.framework.AppHolder
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import com.melnelia.shared.data.db.entity.ColorProgressEntity
import database.DatabaseProvider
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
@Config(application = android.app.Application::class)
class MyDatabaseTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
    }

    // Rows written through the DAOs are in ColorDatabase.db when it is opened again on its own
    @Test
    fun progressAndAttributesAreReadBackFromTheFile() = runBlocking {
        // AppTestEnv.setUp has already run, so the provider's database is expected to exist here.
        val db = DatabaseProvider.database!!
        // The bean is stored as JSON on the entity; its onlineDate of 7 is what the read-back
        // below checks.
        db.colorProgressDao().insert(ColorProgressEntity("db_started", 9_000_002L, false).apply { colorBeanToJson(ColorBean(paintId = "db_started", onlineDate = 7L)) })
        // The two progress rows differ in the third argument: the gallery checks below expect
        // db_done in loadGalleryList and db_started not in it.
        db.colorProgressDao().insert(ColorProgressEntity("db_done", 9_000_001L, true).apply { colorBeanToJson(ColorBean(paintId = "db_done")) })
        db.colorAttributeDao().insert(ColorAttributeEntity("db_started", progress = 40, colorTotal = 6, other = "x"))

        // Room builds a second database on the first one's file path, with instantiateImpl
        // supplying the generated implementation.
        val reopened = Room.databaseBuilder<MyDatabase>(
            AppHolder.application, db.path!!, factory = { MyDatabase::class.instantiateImpl() },
        ).setDriver(BundledSQLiteDriver()).build()
        try {
            // One row from offset 0; only db_started is expected there.
            val page = reopened.colorProgressDao().QueryPage(1, 0)
            assertEquals(listOf("db_started"), page.map { it.paintId })
            assertEquals(7L, page[0].jsonToColorBean(page[0].colorJson).onlineDate)
            assertTrue(reopened.colorProgressDao().loadGalleryList(100, 0).any { it.paintId == "db_done" })
            assertTrue(reopened.colorProgressDao().loadGalleryList(100, 0).none { it.paintId == "db_started" })
            // A page of 1000 rows so the row can be found among rows other tests may have left;
            // single fails if db_started appears twice.
            val attribute = reopened.colorAttributeDao().queryAllPagedSuspend(1000, 0).single { it.paintId == "db_started" }
            assertEquals(40, attribute.progress)
            // waterMark was not passed to the constructor above, yet the row read back is expected
            // to have it set.
            assertTrue(attribute.waterMark)
        } finally {
            reopened.close()
        }
    }
}
