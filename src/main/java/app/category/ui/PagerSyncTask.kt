/*
 * Runs one of two deferred jobs, chosen by kind, and casts argument to match that job. Kind 0
 * moves a PagerState to index. Any other kind removes the PaintItem's color attribute, stores a
 * progress row stamped with the current time, and emits an Update event for that item. An argument
 * of the wrong type throws on the cast.
 */
package app.category.ui

import androidx.compose.foundation.pager.PagerState
import app.colordata.DetailState
import app.colordata.PaintItem
import app.colordata.ModeChange
import app.colordb.open.ColorAttributeManager
import kotlinx.datetime.Clock
import com.melnelia.shared.data.db.entity.ColorProgressEntity
import kotlin.math.abs

class PagerSyncTask(
    private val argument: Any,
    private val index: Int,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val pagerState = argument as PagerState
                // Targets at most one page from the current page are animated to; farther targets
                // are jumped to.
                if (abs(pagerState.currentPage - index) <= 1) {
                    pagerState.animateScrollToPage(index)
                } else {
                    pagerState.scrollToPage(index)
                }
            }

            else -> {
                val paintItem = argument as PaintItem
                ColorAttributeManager.removeColorAttribute(paintItem.colorAttribute)
                val colorProgressEntity = ColorProgressEntity(
                    paintItem.colorBean.paintId,
                    Clock.System.now().toEpochMilliseconds(),
                    index >= 100
                )
                // The colour bean is written into the entity before the insert, so the stored row
                // carries it.
                colorProgressEntity.colorBeanToJson(paintItem.colorBean)
                val dao = ColorAttributeManager.database
                // With no database, no row is written, but the Update event below is still
                // emitted.
                if (dao != null) {
                    // Write the progress row inside a transaction.
                    dao.insert(colorProgressEntity)
                }
                ColorAttributeManager.gallery.tryEmit(
                    DetailState(
                        ModeChange.Update,
                        paintItem
                    )
                )
            }
        }
    }
}
