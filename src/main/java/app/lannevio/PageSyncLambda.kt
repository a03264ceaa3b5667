package app.lannevio

import app.colordb.open.ColorAttributeManager
import app.ui.state.TabBarUiState

/** Reads both attribute counts and hands them to the view model. */
class PageSyncLambda(
    private val viewModel: PagerScreenViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val pageCount = ColorAttributeManager.countColorAttributes()
        val localCount = ColorAttributeManager.countLocalColorAttributes()
        // Both counts go out in one dispatch, so the view model never holds one without the other.
        viewModel.dispatch { TabBarUiState(pageCount, localCount) }
    }
}
