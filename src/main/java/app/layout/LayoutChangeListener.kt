/*
 * Bridges View layout changes to one of two targets chosen by the constructor. One is a FlowUtils
 * that is told about the view on each layout pass while it is visible. The other is a coroutine
 * continuation resumed with the laid-out view.
 */
package app.layout

import android.view.View
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class LayoutChangeListener : View.OnLayoutChangeListener {
    // 0 = notify the target while the view is visible, 1 = resume the waiting continuation once
    private val mode: Int
    private val view: View
    private val target: Any

    constructor(flowLayouts: FlowUtils, view: View) {
        mode = 0
        this.target = flowLayouts
        this.view = view
    }

    constructor(view: View, fragmentUtils: CancellableContinuation<View>) {
        mode = 1
        this.view = view
        this.target = fragmentUtils
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (mode) {
            0 -> {
                // In this mode the listener stays registered, so onVisible runs again on every
                // layout pass while the view is visible.
                if (view.visibility == View.VISIBLE) {
                    (target as FlowUtils).onVisible(view)
                }
            }

            1 -> {
                // Removing the listener first means a later layout pass cannot resume the
                // continuation a second time, which would throw.
                view.removeOnLayoutChangeListener(this)
                with(target as CancellableContinuation<View>) { resume(v!!) }
            }
        }
    }
}
