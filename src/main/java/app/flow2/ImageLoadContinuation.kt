/*
 * Builds suspend blocks that a script runtime or an image-loading task runs later. The two call
 * builders evaluate the receiver first and stop early for an optional call on a missing receiver.
 * Only then do they evaluate the key or name and each argument in order, and pass everything to
 * callMember. The transform builder takes a DrawableResult and gets a bitmap in a supported
 * config. It runs the transformations over that bitmap in sequence and returns a new result that
 * keeps the original sampling flag, source and cache key.
 */
package app.flow2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.bitmaps.supportedConfigs
import app.calls.callMember
import app.engine.DrawableResult
import app.events.LoadEventListener
import app.expressions.Expression
import app.expressions.ScriptRuntime
import app.request.LoadOptions
import app.request.LoadRequest
import app.request.Transformation
import app.runtime.scriptContext
import app.script.ScriptError
import app.script.ScriptValue
import app.script.Undefined
import app.script.createError
import app.tasks.TaskScope
import app.tasks.checkActive
import app.values.toScriptValue
import io.bidmachine.convertToBitmap

// Evaluates `receiver[key](arguments)`; an optional call on null or undefined yields undefined.
internal fun indexedCallBlock(
    call: IndexedCall,
    arguments: List<Expression>,
): suspend (ScriptRuntime) -> Any? = block@{ runtime ->
    val receiver = call.receiver.evaluate(runtime)
    // The check comes before the key and arguments are evaluated, so an optional call on a missing
    // receiver never runs their side effects.
    if ((receiver == null || receiver == Undefined) && call.isOptional) {
        return@block Undefined
    }
    // A non-optional call on undefined does not stop here; it goes on to callMember.
    if (receiver == null) {
        throw runtime.scriptContext().errorConstructor()
            .createError(ScriptError("Can't get properties of $receiver".toScriptValue()), runtime)
    }
    // Order is receiver, then key, then arguments left to right, each awaited before the next.
    val key = call.key.evaluate(runtime)
    val values = ArrayList<ScriptValue?>(arguments.size)
    for (index in arguments.indices) {
        values.add(arguments[index].evaluate(runtime))
    }
    callMember(receiver, key, receiver, values, call.isOptional, runtime)
}

// Evaluates `receiver.name(arguments)`; an optional call on null or undefined yields undefined.
internal fun memberCallBlock(
    call: MemberCall,
    arguments: List<Expression>,
): suspend (ScriptRuntime) -> Any? = block@{ runtime ->
    val receiver = call.receiver.evaluate(runtime)
    if ((receiver == null || receiver == Undefined) && call.isOptional) {
        return@block Undefined
    }
    if (receiver == null) {
        throw runtime.scriptContext().errorConstructor()
            .createError(ScriptError("Can't get properties (${call.name}) of $receiver".toScriptValue()), runtime)
    }
    // The plain name becomes a script value, so the same callMember path handles both call forms.
    val name = call.name.toScriptValue()
    val values = ArrayList<ScriptValue?>(arguments.size)
    for (index in arguments.indices) {
        values.add(arguments[index].evaluate(runtime))
    }
    callMember(receiver, name, receiver, values, call.isOptional, runtime)
}

// Turns the result's drawable into a bitmap, applies the transformations and wraps it again.
internal fun transformBlock(
    result: DrawableResult,
    options: LoadOptions,
    transformations: List<Transformation>,
    eventListener: LoadEventListener,
    request: LoadRequest,
): suspend (TaskScope) -> DrawableResult = { scope ->
    val drawable = result.drawable
    var bitmap: Bitmap
    if (drawable is BitmapDrawable) {
        bitmap = drawable.bitmap
        // A bitmap whose config is null is checked as if it were ARGB_8888.
        val config = bitmap.config ?: Bitmap.Config.ARGB_8888
        if (config !in supportedConfigs) {
            bitmap = convertToBitmap(drawable, options.config, options.size, options.scale, options.allowInexactSize)
        }
    } else {
        // Any drawable that is not a BitmapDrawable is always redrawn with the requested config,
        // size and scale.
        bitmap = convertToBitmap(drawable, options.config, options.size, options.scale, options.allowInexactSize)
    }
    for (index in transformations.indices) {
        // Each transformation gets the previous one's output, so the list order decides the final
        // image.
        bitmap = transformations[index].transform(bitmap, options.size)
        // The scope is checked after every transformation, not only once all of them have
        // finished.
        scope.checkActive()
    }
    val resources = request.context.resources
    DrawableResult(BitmapDrawable(resources, bitmap), result.isSampled, result.source, result.cacheKey)
}
