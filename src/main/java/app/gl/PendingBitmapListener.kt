/*
 * Records a loaded bitmap's index as the renderer's colorTextureId and counts down the shared
 * pending counter; at zero it fires the callback once with the info and whatever bitmap the shared
 * reference holds.
 */
package app.gl

import android.graphics.Bitmap
import app.bitmap.BitmapColorInfoAdapter
import compose.ui.DispatchLambda
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * 位图回调：记录编号到 colorTextureId；计数归零后只触发一次回调
 */
class PendingBitmapListener(
    val callback: DispatchLambda,
    val holder: PreviewRenderer,
    val info: BitmapColorInfoAdapter,
    val fired: AtomicBoolean,
    val pendingCount: AtomicInteger,
    val bitmapRef: Ref.ObjectRef<Bitmap?>,
) : BitmapCallback {

    override fun onBitmapReady(index: Int, bitmap: Bitmap) {
        val myTmp = index
        // The bitmap argument is not stored, so bitmapRef keeps any value another listener wrote.
        holder.colorTextureId = myTmp
        val left = pendingCount.decrementAndGet()
        if (left == 0) {
            val bitmapSnapshot = bitmapRef.element
            if (fired.compareAndSet(false, true)) {
                callback.invoke(info, bitmapSnapshot)
            }
        }
    }
}
