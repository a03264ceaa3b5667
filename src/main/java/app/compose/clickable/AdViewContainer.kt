package app.compose.clickable

import androidx.compose.runtime.MutableLongState

/** A click action that passes a click on only when durationMillis have gone by since the last one it passed. */
class AdViewContainer(
    private val durationMillis: Long,
    private val onClick: () -> Unit,
    private val lastClickMillis: MutableLongState
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        if (now - lastClickMillis.longValue >= durationMillis) {
            lastClickMillis.longValue = now
            onClick()
        }
    }
}
