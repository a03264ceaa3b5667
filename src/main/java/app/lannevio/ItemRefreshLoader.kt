package app.lannevio

import app.colordata.PaintItem
import app.compose.ListStateLambda
import app.itemfilters.ItemPredicate
import app.listutils.updateWhere
import app.liststate.ListState

class ItemRefreshLoader(
    private val vm: PagesListViewModel,
    private val item: PaintItem,
    private val type: Int
) : suspend () -> Unit {

    /**
     * type 0 drops the item; any other value reconciles it by its finished flag.
     */
    override suspend fun invoke(): Unit {
        when (type) {
            0 -> {
                val lock = vm.events3
                lock.lock()

                try {
                    vm.pages.removeAll(ItemPredicate(1, item))

                    vm.sendUiEvent(ListStateLambda(vm, 1))

                    // The empty flag is recomputed after removal, so removing the last item
                    // reports an empty list.
                    vm.setState(ListState(vm.pages.isEmpty(), vm.endReached))
                } finally {
                    lock.unlock()
                }
            }
            else -> {
                val lock = vm.events3
                lock.lock()

                // The list change, event and state stay under one lock, released even on failure.
                try {
                    // Finished items are updated in place, the others leave the list
                    if (item.colorAttribute.finished) {
                        vm.pages.updateWhere(ItemPredicate(2, item), ItemTransform(0, item))
                    } else {
                        vm.pages.removeAll(ItemPredicate(3, item))
                    }

                    vm.sendUiEvent(ListStateLambda(vm, 2))

                    vm.setState(ListState(vm.pages.isEmpty(), vm.endReached))
                } finally {
                    lock.unlock()
                }
            }
        }
    }
}
