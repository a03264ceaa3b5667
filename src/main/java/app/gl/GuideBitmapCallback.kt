/*
 * Turns bitmap-ready notifications into a single onComplete dispatch. Index 0 dispatches at once
 * with no bitmap. Any other index counts down the shared pendingCount and dispatches the shared
 * resultBitmap when the count reaches zero. Because finished is shared, only the first path to win
 * its compareAndSet fires the callback.
 */
package app.gl

import android.graphics.Bitmap
import app.coloring.state.ColoringState
import compose.ui.ActionChip
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

class GuideBitmapCallback(
    val onComplete: ActionChip.DispatchLambda,
    val renderer: PreviewRenderer,
    val model: ColoringState,
    val finished: AtomicBoolean,
    val pendingCount: AtomicInteger,
    val resultBitmap: Ref.ObjectRef<Bitmap?>
) : BitmapCallback {

    override fun onBitmapReady(index: Int, bitmap: Bitmap?) {
        renderer.lastIndex = index
        val callback = onComplete
        val m = model
        val fin = finished

        if (index == 0) {
            // 为 0 时立即回调，不带位图
            if (fin.compareAndSet(false, true)) {
                callback.invoke(m, null)
            }
        } else {
            // 计数归零后回调结果位图
            if (pendingCount.decrementAndGet() == 0) {
                // The bitmap is read only once the last pending notification has arrived.
                val resultBmp = resultBitmap.element
                if (fin.compareAndSet(false, true)) {
                    callback.invoke(m, resultBmp)
                }
            }
        }
    }
}
