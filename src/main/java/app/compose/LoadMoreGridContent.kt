/*
 * Implements a grid-building function on LazyGridScope that adds one grid entry per element of
 * items. The key builder LoadMoreGridContent2 and the content builder AdSettings both receive the
 * same list, and the content builder also gets bounds, loadState and a mode flag of 0 or 1.
 */
package app.compose

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.geometry.Rect
import app.splash2.SplashViewModel

// Fills a LoadMoreLayout grid with one cell per item; mode picks which item layout is used.
class LoadMoreGridContent(
    private val items: List<Any?>,
    private val bounds: Rect,
    private val loadState: SplashViewModel,
    private val mode: Int,
) : (LazyGridScope) -> Unit {
    /**
     * Each call registers items.size entries, so an empty list adds nothing to the grid.
     */
    override fun invoke(scope: LazyGridScope) {
        // Any mode other than 0 goes to the else branch and is passed on as 1, so mode 5 behaves
        // like mode 1.
        when (this.mode) {
            0 -> {
                val itemsCount = this.items.size
                scope.items(
                    count = itemsCount,
                    key = LoadMoreGridContent2(this.items, 0),
                    itemContent = AdSettings(this.items, this.bounds, this.loadState, 0)
                )
            }
            else -> {
                val itemsCount = this.items.size
                scope.items(
                    count = itemsCount,
                    key = LoadMoreGridContent2(this.items, 1),
                    itemContent = AdSettings(this.items, this.bounds, this.loadState, 1)
                )
            }
        }
    }
}
