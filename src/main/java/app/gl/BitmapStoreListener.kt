/*
 * Records a loaded bitmap's index as the renderer's textureId and the bitmap in the shared
 * reference, then counts down the shared pending counter; reaching zero fires the callback with
 * the info and the stored bitmap.
 */
package app.gl

import android.graphics.Bitmap
import app.bitmap.BitmapColorInfoAdapter
import compose.ui.DispatchLambda
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * 位图回调：记录编号到 textureId 并保存位图引用；计数归零后只触发一次回调
 */
class BitmapStoreListener(
    val callback: DispatchLambda,
    val holder: PreviewRenderer,
    val info: BitmapColorInfoAdapter,
    val fired: AtomicBoolean,
    val pendingCount: AtomicInteger,
    val bitmapRef: Ref.ObjectRef<Bitmap?>,
) : BitmapCallback {

    override fun onBitmapReady(index: Int, bitmap: Bitmap) {
        val myTmp = index; val myTmp2 = bitmap
        holder.textureId = myTmp
        bitmapRef.element = myTmp2
        val left = pendingCount.decrementAndGet()
        if (left == 0) {
            val bitmapSnapshot = bitmapRef.element
            // The flag may be shared with other listeners, so compareAndSet lets only the first to
            // reach zero invoke the callback.
            if (fired.compareAndSet(false, true)) {
                callback.invoke(info, bitmapSnapshot)
            }
        }
    }
}
