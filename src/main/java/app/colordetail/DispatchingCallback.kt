/*
 * Packs several unrelated callbacks into one class, chosen by kind. Invoked as a function, kind 0
 * passes the element of the extra list at index arg to the target lambda. Kind 1 copies two
 * Animatable values into a graphics layer's scale and alpha, and any other kind cancels the Call
 * held in target. As an OkHttp Callback, it resumes the Continuation held in extra with the
 * response or the error.
 */
package app.colordetail

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.lambda.DispatchingLambda
import java.io.IOException
import kotlin.coroutines.Continuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DispatchingCallback(val kind: Int, val target: Any?, val extra: Any?) :
    Callback, (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        // arg must be a Number that is a valid index into extra.
        0 -> (target as DispatchingLambda).invoke(
            (extra as List<*>)[(arg as Number).toInt()]
        )
        1 -> {
            val scope = arg as GraphicsLayerScope
            val scale = target as Animatable<*, *>
            scope.scaleX = (scale.value as Number).toFloat()
            scope.scaleY = (scale.value as Number).toFloat()
            scope.alpha = ((extra as Animatable<*, *>).value as Number).toFloat()
            Unit
        }
        else -> {
            try {
                (target as Call).cancel()
            } catch (e: Throwable) {
                // failures while cancelling are ignored
            }
            Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call, e: IOException) {
        // A cancelled call does not resume the continuation.
        if (!call.isCanceled()) {
            (extra as Continuation<Response>).resumeWith(Result.failure(e))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call, response: Response) {
        (extra as Continuation<Response>).resumeWith(Result.success(response))
    }
}
