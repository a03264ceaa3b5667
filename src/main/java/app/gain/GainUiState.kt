package app.gain

import app.callback.Callback2

/**
 * The hint overlay: totalHints now, payedHints the count shown before the last gain, whether the
 * overlay shows, and whether no hint was used yet.
 */
data class GainUiState(
    val totalHints: Int,
    val payedHints: Int,
    val visible: Boolean,
    val hasNoConsumed: Boolean,
) : Callback2
