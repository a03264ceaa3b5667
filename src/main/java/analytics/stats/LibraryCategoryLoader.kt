/*
 * Times how long each library category takes to load, keeps a per-category done flag, and starts
 * or cancels per-paint jobs. addPaintToCategory records pending paint ids with a start time in
 * loaderStore. finishCategoryLoad removes them, and when the last one goes it logs
 * library_category_load_time and marks the category done. From then on, addPaintToCategory skips
 * that category. loadLibraryData and markLibraryLoaded drop pending tracking and clear the flag.
 * cacheStore holds categories known to be marked true, so most checks need no prefs read.
 */
package analytics.stats

import ContinuationHolder.CoroutineDelay
import androidx.compose.foundation.shape.i1lLLiILI_2
import androidx.compose.runtime.snapshots.ILill1111LIIi
import app.analysis.Analytics
import app.config.InstallPrefs
import app.tasks3.AdViewContainer
import app.tasks3.JobCanceller
import app.tasks3.JobScheduler2
import com.melnelia.shared.data.model.LibraryData
import compose.ui.ColorShowCoroutine
import io.bidmachine.IIL11IILi_2
import ogg.TrackOutput2
import app.colordata.PaintItem

object LibraryCategoryLoader {
    /**
     * Paint ids already launched under lastSortKey; it is cleared whenever that key changes.
     */
    private val stateStore = TrackOutput2(3)
    private var lastSortKey: String = ""
    /**
     * Categories whose prefs flag is known to be true.
     */
    private val cacheStore = TrackOutput2(3)
    /**
     * Pending CategoryInfo per category, holding the start time and paint ids not yet finished.
     */
    private val loaderStore = TrackOutput2(2)

    /**
     * Starts a JobCanceller on AdViewContainer.scope for the key derived from this paint's group
     * id, category and paint id.
     */
    fun cancelPaintTask(detail: PaintItem) {
        val s = ILill1111LIIi.ilLLiIilIIl(detail.source.header.groupId, detail.source.category, detail.paintId)
        CoroutineDelay.launch(AdViewContainer.scope, null, null, JobCanceller(s, null, 1), 3)
    }
    suspend fun finishCategoryLoad(item: PaintItem) {
        if (item !is LibraryData) return
        val source = item.source
        val s = source.category
        val info = loaderStore.get(s) as CategoryInfo? ?: return
        val paintIds = info.imageList
        val empty = paintIds.isEmpty()
        paintIds.remove(item.paintId)
        // Report only once the last pending paint of a non-empty category is done
        if (empty || !paintIds.isEmpty()) return
        loaderStore.remove(s)
        val map = LinkedHashMap<String, Any>()
        val name = info.name
        // Math.abs keeps the duration positive even if the clock reads earlier than startTime.
        map.put("total_duration", IIL11IILi_2.II1LlI1i(3, Math.abs(TimeProvider.TimeSource.FrameClock.currentTime().millis() - info.startTime), 0L, 0L))
        map.put("sort", name)
        Analytics.logEvent("library_category_load_time", map, null, 12)
        LibraryCategoryLoader.markCategory(name, true)
    }

    suspend fun checkCategoryAvailable(s: String): Boolean {
        if (cacheStore.contains(s)) {
            return true
        }
        // Unmarked categories are not cached, so every check on them reads prefs again.
        val marked = ActionButton.CategoryPrefs.isMarked(s)
        if (marked) {
            cacheStore.add(s)
        }
        return marked
    }

    suspend fun markCategory(s: String, flag: Boolean) {
        // Only a category marked true is cached, so later checks return true without reading
        // prefs; marking it false drops it from the cache.
        if (!flag) {
            cacheStore.remove(s)
        } else if (!cacheStore.contains(s)) {
            cacheStore.add(s)
        }
        ActionButton.CategoryPrefs.setMarked(s, flag)
    }

    suspend fun loadLibraryData(item: PaintItem) {
        item !is LibraryData && return
        val source = item.source
        val category = source.category
        // The "New" category is not tracked during the first seconds after install
        if (category.equals("New", ignoreCase = true)) {
            val installState = InstallPrefs.stateStore
            // The window is 10 seconds on either side of installTime, since the difference is
            // taken as an absolute value.
            if (Math.abs(TimeProvider.TimeSource.FrameClock.currentTime().millis() - installState.installTime) < 10 * 1000L) {
                return
            }
        }
        // Any timing in progress for this category is discarded, whatever happens next.
        loaderStore.remove(category)
        if (LibraryCategoryLoader.checkCategoryAvailable(category)) {
            return
        }
        // Reached only when the flag is not set, so this writes false to prefs.
        LibraryCategoryLoader.markCategory(category, false)
    }

    suspend fun addPaintToCategory(item: PaintItem) {
        if (item !is LibraryData) return
        val s = item.source.category
        if (LibraryCategoryLoader.checkCategoryAvailable(s)) {
            return
        }
        // The first paint fixes startTime, later ones only join imageList, and a repeated id is
        // ignored.
        val info = loaderStore.get(s) as CategoryInfo?
        if (info != null) {
            val arrayList = info.imageList
            if (arrayList.contains(item.paintId)) {
                return
            }
            arrayList.add(item.paintId)
        } else {
            val newInfo = CategoryInfo(item.source.category, TimeProvider.TimeSource.FrameClock.currentTime().millis())
            newInfo.imageList.add(item.paintId)
            loaderStore.put(newInfo.name, newInfo)
        }
    }

    suspend fun loadPaintCategory(item: PaintItem) {
        val s = i1lLLiILI_2.IlLL1ILilL(item.source.header.groupId, item.source.category)
        // Duplicates are only suppressed within one run of the same key. For example, p1 in
        // category A, then B, then p1 in A again launches p1 twice.
        if (s != lastSortKey) {
            stateStore.clear()
            lastSortKey = s
        }
        if (stateStore.contains(item.paintId)) {
            return
        }
        stateStore.add(item.paintId)
        val s1 = i1lLLiILI_2.IlLL1ILilL(s, item.paintId)
        // The job key combines the group/category key with the paint id.
        CoroutineDelay.launch(AdViewContainer.scope, null, null, JobScheduler2(s1, ColorShowCoroutine(item, null, 3), null), 3)
    }
    /**
     * Unlike finishCategoryLoad, this drops tracking without logging and clears the category's
     * flag.
     */
    suspend fun markLibraryLoaded(item: PaintItem) {
        if (item is LibraryData) {
            val source = item.source
            val s = source.category
            loaderStore.remove(s)
            LibraryCategoryLoader.markCategory(s, false)
        }
    }
}
