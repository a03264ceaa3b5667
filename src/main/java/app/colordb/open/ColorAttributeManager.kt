/*
 * Keeps colour attribute entities in an in-memory map keyed by paint id, backed by Room DAOs
 * reached through DatabaseProvider. Lookups read the map first. Saves update the map and then
 * insert the row, and background writes run one at a time on one dedicated thread. Deletions clear
 * progress, remove the progress row and announce the change on a shared flow.
 * syncAllColorAttributes refills the map from the database in pages unless the map already reports
 * itself loaded.
 */
package app.colordb.open

import app.cache.MapHelper
import app.category.ui.PagerSyncTask
import app.colordata.DetailState
import app.colordata.ModeChange
import app.colordata.PaintItem
import database.DatabaseProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import com.melnelia.shared.data.model.MyGalleryData
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

object ColorAttributeManager {

    private val ioLazy = lazy { DatabaseProvider.database?.colorAttributeDao() }
    private val repository = MapHelper(2)

    // 单线程调度器
    private val scope: CoroutineScope = run {
        val threadCounter = AtomicInteger()
        CoroutineScope(Executors.unconfigurableExecutorService(Executors.newScheduledThreadPool(1) { runnable ->
            Thread(runnable, "color-attribute-" + threadCounter.incrementAndGet())
        }).asCoroutineDispatcher())
    }
    /**
     * Each lazy keeps its first result, so a DAO that was null because the database did not exist
     * yet stays null for the life of the process.
     */
    private val sessionLazy = lazy { DatabaseProvider.database?.colorAttributeDao() }
    private val databaseLazy = lazy { DatabaseProvider.database?.colorProgressDao() }
    /**
     * With no replay and a buffer of 10, emit returns at once when nobody collects, and suspends
     * only when 10 events are waiting on a slow collector.
     */
    private val galleryLazy = lazy { MutableSharedFlow<Any>(extraBufferCapacity = 10) }


    val database get() = databaseLazy.value
    private val io get() = sessionLazy.value

    val gallery: MutableSharedFlow<Any> get() = galleryLazy.value

    suspend fun findOrCreateColorAttribute(paintId: String): ColorAttributeEntity {
        // A new entity is made only on a cache miss; it is cached but not written to the database
        // here.
        val entity = (repository.get(paintId) as ColorAttributeEntity?) ?: ColorAttributeEntity(paintId).apply {
            createRandomsAd()
        }
        repository.put(paintId, entity)
        return entity
    }

    fun updateColorProgress(progress: Int, colorDetail: PaintItem) {
        colorDetail.colorAttribute.updateProgress(progress)
        // Progress changes in memory at once, while saving it (with its My Gallery row) runs later
        // on the single thread.
        scope.launch { PagerSyncTask(colorDetail, progress, 1).run() }
    }

    suspend fun countLocalColorAttributes(): Int {
        val dao = database
        return dao?.queryCount(false) ?: 0
    }

    /**
     * 清除颜色进度并保存，再从Room删除该颜色记录并发出删除事件
     */
    suspend fun deleteColorDetail(detail: PaintItem) {
        // The cleared attribute is cached and inserted through removeColorAttribute, not deleted;
        // only the progress row is deleted.
        detail.colorAttribute.clearProgress()
        removeColorAttribute(detail.colorAttribute)
        database?.deleteCategory(detail.paintId)
        gallery.emit(DetailState(ModeChange.Delete, detail))
    }

    suspend fun removeColorAttribute(entity: ColorAttributeEntity) {
        repository.put(entity.paintId, entity)
        // With no DAO the change stays in memory only.
        val dao = io ?: return
        dao.insert(entity)
    }

    suspend fun countColorAttributes(): Int {
        val dao = database
        return dao?.queryCount(true) ?: 0
    }


    fun saveColorAttribute(colorAttribute: ColorAttributeEntity) {
        // The caller returns before the insert, which runs on the single thread after writes
        // launched earlier.
        scope.launch { removeColorAttribute(colorAttribute) }
    }


    suspend fun queryColorPage(limit: Int, offset: Int): List<MyGalleryData> {
        val dao = database
        val rows = dao?.QueryPage(limit, offset)
        return MyGalleryData.toGalleryData(rows)
    }


    suspend fun loadGalleryList(offset: Int, limit: Int): List<MyGalleryData> {
        val dao = database
        // The DAO takes (limit, offset), the reverse of this method's parameter order.
        val rows = dao?.loadGalleryList(limit, offset)
        return MyGalleryData.toGalleryData(rows)
    }

    suspend fun syncAllColorAttributes() {
        if (repository.isLoaded()) {
            return
        }
        var offset = 0
        val pageSize = 100
        var canceled = false
        val rows = mutableListOf<ColorAttributeEntity>()
        while (!canceled) {
            // A missing DAO or a null page returns with the map unchanged, because the map is only
            // replaced after every page has been read.
            val dao = io ?: return
            val page = dao.queryAllPagedSuspend(pageSize, offset)
            if (page == null) {
                return
            }
            rows.addAll(page)
            offset += page.size
            // A short page ends the loop: 250 rows give pages of 100, 100 and 50 and stop at
            // offset 250, while exactly 200 rows need a third, empty query.
            if (pageSize > page.size) {
                canceled = true
            }
        }
        repository.clear()
        rows.forEach { repository.put(it.paintId, it) }
    }
}
