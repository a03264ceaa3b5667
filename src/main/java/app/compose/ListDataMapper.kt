/*
 * A one-argument function whose branch is fixed by kind: 0 casts the argument to LoadMoreState,
 * asks _pages for the next page and returns Unit; any other kind returns the Data copied with
 * _pages' items as listData.
 */
package app.compose

import app.lannevio.PagesViewModel
import app.lannevio.model.Data
import app.lannevio.model.Intent
import app.functions.LoadMoreState

class ListDataMapper(
    private val _pages: PagesViewModel,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                // Load-more trigger: request the next page
                arg as LoadMoreState
                _pages.handleIntent(Intent.GetNextPage)
                return Unit
            }

            else -> {
                val data = arg as Data
                return data.copy(
                    listData = _pages.items.toList()
                )
            }
        }
    }
}
