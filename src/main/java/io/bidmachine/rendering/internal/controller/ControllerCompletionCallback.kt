/*
 * A click result triggers completion work only when it was clicked, and that work runs on the
 * processing dispatcher. The view model is finished in every success case. Errors are ignored.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.util.ClickResult
import io.bidmachine.util.IabClickCallback
import kotlinx.coroutines.launch

internal class ControllerCompletionCallback(
    private val controller: AdController,
    private val fileName: String
) : IabClickCallback<ClickResult> {

    override fun onSuccess(result: ClickResult) {
        val state = controller.state
        if (result.clicked) {
            state.scope().launch(state.dispatchers.processingContext()) {
                // Reads controller.state again when the coroutine runs, instead of reusing the
                // captured value.
                controller.completeAction(controller.state, fileName, result)
            }
        }
        controller.viewModel?.finish()
    }

    override fun onError(throwable: Throwable) = Unit
}
