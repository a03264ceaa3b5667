/*
 * Wraps a callback in a function object whose method code decides how the single argument is cast,
 * what is passed on to the callback and what is returned. Codes 0 and 8, and every code without
 * its own branch, take layout coordinates and pass on their bounds in the root. Code 7 passes a
 * Rect on and also updates GarriRiaRegistry. Code 3 drains a buffer one byte at a time. The return
 * value depends on the code: Unit for most, the argument itself for 2, true for 3, and the
 * callback's own result for 4.
 */
package app.colordetail

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.toIntSize
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.h
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.j
import app.garriria.GarriRiaRegistry
import app.garriria.AdState
import app.ui.content.RequestBuilder
import stream.buffer.Buffer

class MultiCallback(
val callback: (Any?) -> Any?,
    val method:Int
) : (Any?) -> Any? {
    /**
     * Every branch except code 2 casts p1 without a check, so an argument that is null or of the
     * wrong type throws before the callback runs.
     */
    override fun invoke(p1: Any?): Any? {
        when (method) {
            0 -> {
    val coordinates = p1 as LayoutCoordinates
    // Only this branch guards boundsInRoot and the callback. Any exception from them is dropped
    // and the call still returns Unit, whereas the same exception in code 8 or the else branch
    // propagates to the caller.
    try {
        coordinates.let {
            val position = it.boundsInRoot()
            callback(position)
        }
    } catch (e: Exception) {
        // ignore
    }
            return Unit
    }
            1 -> {
    val packageX = p1 as RequestBuilder
    packageX.let {
        callback(it)
    }
            return Unit
    }
            2 -> {
    callback(p1)
        // Returns the argument unchanged, so the callback can observe a value that still passes
        // through.
        return p1
    }
            3 -> {
    var byte: Byte
    val packageX = p1 as Buffer
    // Calls the callback once for each remaining byte and consumes the buffer while doing so. A
    // 3-byte buffer gives three calls and then true; an empty buffer gives no calls.
    while (true) {
        if (packageX.exhausted()){
            break
        }
        byte = packageX.readByte()
        callback(byte)
    }
        return true
    }
            4 -> {
    val packageX = p1 as Long
       return callback(packageX)

    }
            5 ->{
                p1 as InspectorInfo
                throw NullPointerException()
            }
            6 ->{
            return h.a(callback, p1 as j)
            }
            7 ->{
                val packageX = p1 as Rect
                packageX.let {
                    callback(it)
                    var scenes = GarriRiaRegistry.scenes
                    // Uses the rect's top-left corner and its size truncated to whole pixels; for
                    // example, 100.7 by 50.2 becomes 100 by 50.
                    GarriRiaRegistry.updateParam(AdState.Play, it.topLeft, it.size.toIntSize())
                }
                return Unit
            }
            8 ->{
                val packageX = p1 as LayoutCoordinates
                packageX.let {
                    val i = it.boundsInRoot()
                    callback(i)
                }
                return Unit
            }
            else ->{

                val packageX = p1 as LayoutCoordinates
                packageX.let {
                    val i = it.boundsInRoot()
                    callback(i)
                }
                return Unit
            }

        }
    }
}
