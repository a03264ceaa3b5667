/*
 * Holds screen state S in a StateFlow that is changed through compare-and-set retries, plus a
 * shared flow for one-off UI events. launchSafely runs work in viewModelScope, rethrows
 * cancellation, sends other exceptions to a handler that does nothing, and remembers the last job.
 */
package app.callback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.Volatile

/**
 * `ShareViewModel` is an abstract `ViewModel` class that holds the UI state.
 * It also provides interface to emit UI events to all observers.
 */
abstract class ShareViewModel<S : Callback2> : ViewModel() {

    @Volatile
    var state: LoadState = LoadState.Idle

    var launchedJob: Job? = null

    val mutableState = MutableStateFlow(initialState())

    val stateFlow = mutableState.asStateFlow()

    val eventFlow = MutableSharedFlow<Any>()

    val events = eventFlow

    abstract fun initialState(): S

    fun sendUiEvent(uiEvent: Any) {
        viewModelScope.launch {
            eventFlow.emit(uiEvent)
        }
    }

    fun launchSafely(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend () -> Unit
    ): Job {
        val handler =
            SaveStateSuspend(index = 0)
        val launchedJob =
            viewModelScope.launch(context) {
                try {
                    block()
                } catch (e: CancellationException) {
                    // Rethrowing cancellation lets the coroutine still stop when it is cancelled
                    // or when viewModelScope is cleared.
                    throw e
                } catch (e: Exception) {
                    // Any other Exception from block is caught here, and the index 0 handler does
                    // nothing.
                    handler()
                }
            }
        // Only the most recent job is kept; earlier jobs are overwritten here, not cancelled.
        this.launchedJob = launchedJob
        return launchedJob
    }

    fun updateState(update: S.(S) -> S) {
        val state = mutableState
        // Retries until no other writer changed the value between the read and the set, so update
        // may run more than once for one call.
        while (true) {
            val oldValue = state.value
            if (state.compareAndSet(oldValue, oldValue.update(oldValue))) {
                return
            }
        }
    }
}
