/*
 * Tracks how long a paint item stays in view by writing timing fields into the shared
 * CategoryState, and mirrors visibility into visibleState. onCreate starts a session. onPause
 * stores the pause moment in pendingDurationMillis. onResume then moves colorStartMillis forward
 * by the paused span, so "now minus start" counts only the time the screen was resumed.
 */
package app.colorgame.stats

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.colordata.PaintItem
import analytics.stats.CategoryState
import time.TimeSource

class ColorDetailObserver(
    val colorDetail: PaintItem,
    val visibleState: MutableState<Boolean>
) : DefaultLifecycleObserver
{
    override fun onCreate(owner: LifecycleOwner)
    {
        super.onCreate(owner)
        val activePaint = colorDetail
        CategoryState.sessionRecorded = true
        CategoryState.activePaint = activePaint
        CategoryState.colorStartMillis = TimeSource.system().nowMillis()
        CategoryState.lastProgress = activePaint.colorAttribute.progress
        CategoryState.pendingDurationMillis = 0L
        CategoryState.tipUtilized = 0
    }

    override fun onPause(owner: LifecycleOwner)
    {
        visibleState.value = false
        CategoryState.pendingDurationMillis = TimeSource.system().nowMillis()
    }

    override fun onResume(owner: LifecycleOwner)
    {
        visibleState.value = true
        // A zero value means no pause was recorded, for example the first resume after onCreate,
        // so the start is left alone.
        if (CategoryState.pendingDurationMillis > 0L)
        {
            // Move the start time forward by the time spent paused.
            val previousStart = CategoryState.colorStartMillis
            val elapsed = TimeSource.system().nowMillis() - CategoryState.pendingDurationMillis
            // Example: start 1000, pause at 5000, resume at 8000 gives elapsed 3000 and a new
            // start of 4000. A clock that went backwards adds nothing.
            CategoryState.colorStartMillis = previousStart + elapsed.coerceAtLeast(0L)
        }
        CategoryState.pendingDurationMillis = 0L
    }
}
