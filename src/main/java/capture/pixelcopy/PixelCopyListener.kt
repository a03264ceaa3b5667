/*
 * Forwards a PixelCopy completion, with its result code, to one of two static handlers chosen by
 * kind. Kind 0 casts target to a bitmap callback and payload to a Bitmap; any other kind casts
 * target to a boolean holder.
 */
package capture.pixelcopy

import android.graphics.Bitmap
import android.view.PixelCopy
import com.inmobi.media.ab
import com.vungle.ads.internal.util.j
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class PixelCopyListener(
    val kind: Int,
    val target: Any,
    val payload: Any
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(result: Int) {
        when (kind) {
            0 -> j.a(target as Function1<Bitmap?, Unit?>, payload as Bitmap, result)
            else -> ab.a(target as Ref.BooleanRef, payload as ab, result)
        }
    }
}
