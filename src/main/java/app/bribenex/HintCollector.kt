package app.bribenex

import app.flow.HintStateFlow

/**
 * Collects the hint count flow (kind 0) or the hint visibility flow (other kinds)
 * into a ValueCollector.
 */
class HintCollector(val detail: BottomNavViewModel, val kind: Int) {

    suspend fun collectHints() {
        // Kind 0 feeds the total hint count; any other kind feeds visibility, and ValueCollector
        // receives 1 for it.
        if (kind == 0) {
            (BribeNex.hintCountFlow.value as HintStateFlow).collect(ValueCollector(detail, 0))
        } else {
            (BribeNex.hintVisibleFlow.value as HintStateFlow).collect(ValueCollector(detail, 1))
        }
    }
}
