package app.lannevio

import app.callback.LoadState
import app.colordb.open.ColorAttributeManager
import app.compose.ListStateLambda
import app.liststate.ListAppendState
import app.liststate.ListState

class InitialPageLoader(
    private val vm: PagesListViewModel,
    private val type: Int
) : suspend () -> Unit {

    /**
     * type 0 reloads the list from offset 0; any other value appends the next page.
     */
    override suspend fun invoke(): Unit {
        when (type) {
            0 -> {
                // First page: replaces everything that was loaded before
                vm.loadState = LoadState.Loading
                val items = ColorAttributeManager.syncAllColorAttributes(30, 0)
                // Fewer than 30 items means the source is exhausted. A full page of 30 leaves
                // endReached false, so the next call may return 0 items and only then set it.
                vm.endReached = items.size < 30
                val lock = vm.events3
                lock.lock()

                // The list change, UI event and state update run under one lock so they stay
                // together; unlock runs even if a step throws.
                try {
                    vm.pages.clear()
                    vm.pages.addAll(items)

                    vm.sendUiEvent(ListStateLambda(vm, 3))

                    vm.setState(ListState(items.isEmpty(), vm.endReached))
                    vm.loadState = LoadState.Success
                } finally {
                    lock.unlock()
                }
            }
            else -> {
                // Next page: appended after the items already in the list
                val items = ColorAttributeManager.syncAllColorAttributes(30, vm.pages.size)
                vm.endReached = items.size < 30
                val lock = vm.events3
                lock.lock()

                try {
                    vm.pages.addAll(items)

                    vm.sendUiEvent(ListStateLambda(vm, 4))

                    vm.setState(ListAppendState(vm.endReached))
                } finally {
                    lock.unlock()
                }
            }
        }
    }
}
