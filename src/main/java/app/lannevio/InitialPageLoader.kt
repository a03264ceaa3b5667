/*
 * Loads gallery items in pages of 30 into the view model's shared page list. Type 0 replaces the
 * whole list, and any other type appends from the current list size. The fetch runs before the
 * lock on vm.events3 is taken. The list change, the UI state update and the event all happen under
 * that lock, so they don't interleave with other code that locks it, such as ItemRefreshLoader.
 */
package app.lannevio

import app.callback.LoadState
import app.colordb.open.ColorAttributeManager
import app.loadstate.LoadInitSuccess
import app.loadstate.LoadMoreSuccess
import app.uistate.PagesListUiState

class InitialPageLoader(
    private val vm: PagesListViewModel,
    private val type: Int
) : suspend () -> Unit {

    override suspend fun invoke(): Unit {
        when (type) {
            0 -> {
                // First page: replaces everything that was loaded before
                vm.state = LoadState.Loading
                val items = ColorAttributeManager.loadGalleryList(0, 30)
                // A short page marks the end, e.g. 12 items returned gives endReached true.
                vm.endReached = items.size < 30
                val lock = vm.events3
                lock.lock()

                try {
                    vm.pages.clear()
                    vm.pages.addAll(items)

                    // toList hands the UI state a copy, so later edits to pages don't change it.
                    vm.updateState { PagesListUiState(vm.pages.toList()) }

                    vm.sendUiEvent(LoadInitSuccess(items.isEmpty(), vm.endReached))
                    vm.state = LoadState.Success
                } finally {
                    lock.unlock()
                }
            }
            else -> {
                // Next page: appended after the items already in the list
                val items = ColorAttributeManager.loadGalleryList(vm.pages.size, 30)
                // Same end test as the first page, e.g. exactly 30 items keeps paging open.
                vm.endReached = items.size < 30
                val lock = vm.events3
                lock.lock()

                try {
                    vm.pages.addAll(items)

                    vm.updateState { PagesListUiState(vm.pages.toList()) }

                    vm.sendUiEvent(LoadMoreSuccess(vm.endReached))
                } finally {
                    lock.unlock()
                }
            }
        }
    }
}
