/*
 * ScriptFlowLambda packs several two-argument suspend bodies into one class, and the constructor
 * used fixes an integer kind that picks the body. The invoke method casts its two arguments
 * according to that kind: flow collectors with transforms (0, 1), HTTP send handling (2, 7),
 * binding a request's job to the client (3), a script comparator (4), and script built-ins for map
 * iteration and char-code strings (5, 6). The captured and extra fields hold the per-kind state
 * set at construction. Callers must pass arguments of the types their kind expects, or the casts
 * throw ClassCastException.
 */
package app.flow

import app.js.JsStrings
import app.script.Callable
import app.script.ScriptRuntime
import app.script.toCallable
import app.text.CharCodes
import io.github.alexzhirkevich.keight.js.JsAny
import io.github.alexzhirkevich.keight.js.Undefined
import io.ktor.client.HttpClient
import app.loadmore.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.validateResponse
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/**
 * Two-argument suspend lambdas used by flow operators, HTTP client plugins and
 * script built-ins. [kind] selects which body runs.
 */
class ScriptFlowLambda private constructor(
    private val kind: Int,
    private val captured: Any?,
    private val extra: Any?,
) : suspend (Any?, Any?) -> Any? {

    /** Kinds 5 and 6 capture nothing. */
    constructor(kind: Int) : this(kind, null, null)

    /** Kind 7: wraps the raw sender and passes it on to [handler]. */
    constructor(
        handler: suspend (Send.Sender, HttpRequestBuilder) -> Any?,
        client: HttpClient,
    ) : this(7, handler, client)

    /** Kind 1: emits the combination of the first two values of an array. */
    constructor(transform: suspend (Any?, Any?) -> Any?) : this(1, transform, null)

    /** Kind 4: compares two values with a script comparator. */
    constructor(runtime: ScriptRuntime, comparator: Callable) : this(4, runtime, comparator)

    /** Kinds 2 and 3 capture a single value. */
    constructor(captured: Any?, kind: Int) : this(kind, captured, null)

    /** Kind 0: emits the transformed value. */
    constructor(transform: suspend (Any?) -> Any?) : this(0, transform, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val collector = first as FlowCollector<Any?>
            // The transform result is emitted into the collector, and the lambda itself returns
            // Unit.
            collector.emit((captured as suspend (Any?) -> Any?)(second))
            Unit
        }
        1 -> {
            val collector = first as FlowCollector<Any?>
            val values = second as Array<Any?>
            // The array needs at least two elements, and any elements after the first two are
            // ignored.
            collector.emit((captured as suspend (Any?, Any?) -> Any?)(values[0], values[1]))
            Unit
        }
        2 -> {
            val sender = first as Send.Sender
            // The captured list and the response are handed to validateResponse before the call is
            // returned.
            val call: HttpClientCall = sender.proceed(second as HttpRequestBuilder)
            validateResponse(captured as List<Any?>, call.response)
            call
        }
        3 -> {
            val request = first as HttpRequestBuilder
            val proceed = second as suspend () -> Any?
            // The request gets its own job that follows the client's job.
            val executionContext = Job(request.executionContext)
            val clientJob = (captured as ClientPluginBuilder<*>).client.coroutineContext[Job]!!
            // When the client's job finishes, the request job finishes too, normally or with the
            // same cause.
            val clientHandle = clientJob.invokeOnCompletion { cause ->
                if (cause == null) {
                    executionContext.complete()
                } else {
                    executionContext.completeExceptionally(cause)
                }
            }
            // The client handle is disposed once the request job completes, so that the client job
            // no longer holds the listener.
            executionContext.invokeOnCompletion { clientHandle.dispose() }
            try {
                request.executionContext = executionContext
                proceed()
            } catch (cause: Throwable) {
                executionContext.completeExceptionally(cause)
                throw cause
            } finally {
                // This runs after completeExceptionally on failure as well, where it has no effect
                // because the job is already completing.
                executionContext.complete()
            }
            Unit
        }
        4 -> {
            val runtime = captured as ScriptRuntime
            val result = (extra as Callable).invoke(listOf(first as JsAny?, second as JsAny?), runtime)
            val number = runtime.toNumber(result).toDouble()
            // A NaN result, for example from a comparator that returns a non-numeric value, is
            // treated as 0.0, meaning equal.
            if (number.isNaN()) 0.0 else number
        }
        5 -> {
            // Map.prototype.forEach: callback(value, key, map)
            val runtime = first as ScriptRuntime
            val callback = (second as List<JsAny?>)[0].toCallable(runtime)
            // If thisRef is not a Map, the cast failure is raised as a script TypeError.
            val map = try {
                runtime.thisRef as Map<JsAny?, JsAny?>
            } catch (e: ClassCastException) {
                runtime.typeError("Cannot convert ${runtime.thisRef} to ${Map::class}")
            }
            val thisArg = runtime.thisRef
            for ((key, value) in map) {
                callback.invoke(listOf(value, key, thisArg), runtime)
            }
            Undefined
        }
        6 -> {
            // Builds a string from char codes; line break codes become "\n".
            val runtime = first as ScriptRuntime
            val codes = (second as List<Any?>)[0] as Iterable<JsAny?>
            JsStrings.of(
                codes.map { code ->
                    val charCode = runtime.toNumber(code).toInt() and 0xFFFF
                    if (charCode in CharCodes.LINE_BREAK_CODES) "\n" else Char(charCode).toString()
                }.joinToString("")
            )
        }
        else -> {
            // The else branch handles kind 7 and any other unmatched kind by wrapping the raw
            // sender with the client's coroutine context.
            val handler = captured as suspend (Send.Sender, HttpRequestBuilder) -> Any?
            handler(
                Send.Sender(first as Sender, (extra as HttpClient).coroutineContext),
                second as HttpRequestBuilder,
            )
        }
    }
}
