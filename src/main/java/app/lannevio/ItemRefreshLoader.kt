/*
 * Applies one item's change to the shared page list while holding vm.events3. Type 0 removes every
 * entry with the item's paintId. Any other type either keeps a finished item, replacing its entry
 * or inserting it at the front, or removes an unfinished one. Each branch then publishes a copy of
 * the list as UI state and sends LoadInitSuccess with the list's emptiness and the existing
 * endReached, which is not recomputed here.
 */
package app.lannevio

import app.colordata.PaintItem
import app.loadstate.LoadInitSuccess
import app.uistate.PagesListUiState
import com.melnelia.shared.data.model.MyGalleryData

class ItemRefreshLoader(
    private val vm: PagesListViewModel,
    private val item: PaintItem,
    private val type: Int
) : suspend () -> Unit {

    override suspend fun invoke(): Unit {
        when (type) {
            0 -> {
                val lock = vm.events3
                lock.lock()

                try {
                    // removeAll drops every matching entry and does nothing if none match.
                    vm.pages.removeAll { it.paintId == item.paintId }

                    vm.updateState { PagesListUiState(vm.pages.toList()) }

                    vm.sendUiEvent(LoadInitSuccess(vm.pages.isEmpty(), vm.endReached))
                } finally {
                    lock.unlock()
                }
            }
            else -> {
                val lock = vm.events3
                lock.lock()

                try {
                    // Finished items are updated in place, the others leave the list
                    if (item.colorAttribute.finished) {
                        val updated = MyGalleryData(item.paintId, item.colorBean, item.colorAttribute)
                        // indexOfFirst gives -1 when no entry matches, which selects the insert at
                        // index 0.
                        val index = vm.pages.indexOfFirst { it.paintId == item.paintId }
                        // A newly finished work comes first, as the list is newest first.
                        if (index >= 0) vm.pages[index] = updated else vm.pages.add(0, updated)
                    } else {
                        vm.pages.removeAll { it.paintId == item.paintId }
                    }

                    vm.updateState { PagesListUiState(vm.pages.toList()) }

                    vm.sendUiEvent(LoadInitSuccess(vm.pages.isEmpty(), vm.endReached))
                } finally {
                    lock.unlock()
                }
            }
        }
    }
}
