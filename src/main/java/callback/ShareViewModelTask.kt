package callback

import app.callback.Callback2
import app.callback.ShareViewModel

/** Work run on a shared view model by index; 0 puts its UI state back to the initial one. */
@Suppress("UNCHECKED_CAST")
class ShareViewModelTask(val viewModel: ShareViewModel<*>, val index: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        when (index) {
            0 -> (viewModel as ShareViewModel<Callback2>).updateState { viewModel.initialState() }
        }
    }
}
