/*
 * Turns a state into a new state according to kind: 0 advances the page and 1 sets loading, each
 * copying the view model's visible libraries, while other kinds send a load-more intent.
 */
package app.library.load

import categoryui.CategoryState
import categoryui.LoadMoreIntent
import app.functions.LoadMoreState

class CategoryCallback(
    val viewModel: CategoryViewModel,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = input as CategoryState
                state.copy(page = state.page + 1, items = viewModel.visibleLibraries)
            }
            1 -> (input as CategoryState).copy(isLoading = true, items = viewModel.visibleLibraries)
            else -> {
                // A non-LoadMoreState input fails this cast, and the result is the Unit from
                // handleIntent.
                input as LoadMoreState
                viewModel.handleIntent(LoadMoreIntent)
            }
        }
    }
}
