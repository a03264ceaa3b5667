/*
 * Reacts to flow emissions according to kind. Kind 0 re-filters the view model's libraries when a
 * detail state reports Update or Delete. Any other kind sends a refresh intent on resume.
 */
package app.library.load

import app.colordata.ModeChange
import app.colordata.DetailState
import app.lifecycle.ResumableState
import app.lifecycle.ResumeFromBackground
import app.lifecycle.Resumed
import kotlinx.coroutines.flow.FlowCollector

internal class SyncStateCollector(private val viewModel: CategoryViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            // The cast throws ClassCastException if a kind-0 collector gets another type.
            val detailChange = (value as DetailState).state
            if (detailChange == ModeChange.Update) viewModel.filterLibraries(null)
            else if (detailChange == ModeChange.Delete) viewModel.filterLibraries(null)
        } else {
            if ((value as ResumableState) == Resumed || value is ResumeFromBackground) {
                viewModel.handleIntent(categoryui.RefreshIntent)
            }
        }
    }
}
