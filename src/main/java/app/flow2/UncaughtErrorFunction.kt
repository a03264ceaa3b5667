package app.flow2

import app.callback.CoroutineBlockRunner
import app.coroutine2.SuspendEngine
import app.io.channels.AppIdProvider
import app.pipeline.NamedFunction
import app.pipeline.ScriptObject
import enummap.JsJoiner
import io.bidmachine.media3.common.audio.ResourceCloser

open class UncaughtErrorFunction(
    name: String,
    prototype: ScriptObject,
    @JvmField val make: (Any?) -> Any?
) : NamedFunction(
    name = name,
    listOf(
        AppIdProvider.createParameter(
            "msg",
            ErrorMessage(
                msg = JsJoiner.fromString(
                    "Uncaught $name"
                )
            ), 2
        )
    ),
    ResourceCloser.wrap(CoroutineBlockRunner(make, null, 10)),
    prototype = prototype,
) {
    /**
     * Only the first argument reaches make; any further arguments are ignored.
     */
    final override suspend fun call(args: List<Any?>, normalizeLineSeparators: SuspendEngine): Any? {
        // Only a missing first argument falls back to "Uncaught <name>"; an explicit null is
        // passed on as null.
        val first = args.getOrElse(0) {
            "Uncaught ${this.name}"
        }
        return make(
            first
        )
    }
}
