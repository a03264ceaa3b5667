package app.bribenex

import app.gain.GainUiState

/**
 * The hint overlay's state change for a new hint total (ValueCollector's kind 0, made with kind 2):
 * the total shown becomes value.
 */
class AdViewContainer(val value: Int, val kind: Int) : (GainUiState) -> GainUiState {
    override fun invoke(state: GainUiState): GainUiState = state.copy(totalHints = value)
}
