/*
 * A single suspendable callable whose integer kind selects one of eight behaviours: collecting
 * Compose snapshots for animation, finishing a coloring session, evaluating script constructs
 * (export, try/catch/finally, awaiting promises, binary operations), loading a bitmap, or copying
 * bytes into a channel. Each constructor packs its arguments into the untyped slots, and the
 * matching private method casts them back, so a slot's meaning depends on the constructor that
 * filled it. The receiver passed to invoke must be a CoroutineScope for kind 0 and a ScriptRuntime
 * for kinds 2, 3 and 5. Changing a constructor's slot layout means changing its method too.
 */
package app.splash

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import app.coloring.state.ColorRegionTracker
import app.errors.CauseUnwrapper
import app.media.BitmapDecodeTask
import app.script.convert.toJsArray
import app.script.convert.toJsString
import app.script.convert.toJsValue
import app.script.function.ControlFlowException
import app.script.function.ThrownValue
import app.script.globals.globals
import app.script.js.ArgumentList
import app.script.js.JsAny
import app.script.js.JsKeys
import app.script.js.ReferenceError
import app.script.js.SyntaxError
import app.script.js.TypeError
import app.script.js.Undefined
import app.script.js.construct
import app.script.js.withScope
import app.script.operation.BinaryOperation
import app.script.promise.joinJob
import app.script.runtime.Expression
import app.script.runtime.ModuleRuntime
import app.script.runtime.ScriptRuntime
import app.transfer.ByteSource
import app.transfer.context.TransferContext
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import io.bidmachine.rendering.internal.repository.IIiLLLI1IIi11
import io.bidmachine.rendering.model.iLiili11III_2
import io.ktor.utils.io.IILiiIiLIi1i
import io.ktor.utils.io.iIiIi1lLIl1
import io.ktor.utils.io.iIl11IIllIli_2
import io.ktor.utils.io.illliIIl_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Suspend block shared by several call sites; [kind] selects which behaviour runs
 * and how the stored slots are read.
 */
@Suppress("UNCHECKED_CAST")
class ResourceLoader private constructor(
    private val kind: Int,
    private val subject: Any? = null,
    private val first: Any? = null,
    private val second: Any? = null,
    private val extra: Any? = null,
    private val target: Any? = null,
    private val captured: Any? = null,
) {

    /**
     * Kind 5 layout: the operation goes in subject and the left and right operands go in first and
     * second.
     */
    constructor(operation: BinaryOperation, left: Expression, right: Expression) :
        this(5, subject = operation, first = left, second = right)

    /**
     * Kind 7 layout. Any kind outside 0 to 6 also runs copyToChannel, so it must be built with
     * these slots.
     */
    constructor(
        context: TransferContext,
        source: ByteSource,
        channel: illliIIl_2,
        writerJob: iIiIi1lLIl1?,
        output: illliIIl_2,
    ) : this(7, subject = channel, first = writerJob, second = output, extra = context, target = source)

    /**
     * Kind 0 layout: state feeds the snapshot reader, and the other four values go to the
     * collector.
     */
    constructor(
        state: MutableState<*>,
        animatable: Animatable<*, *>,
        density: Density,
        secondAnimatable: Animatable<*, *>,
        secondState: MutableState<*>,
    ) : this(0, subject = animatable, first = secondAnimatable, second = density, extra = state, target = secondState)

    /**
     * Kind 1 layout: initialTracker is fixed at construction and later compared with whatever
     * regionTrackerState holds when invoke runs.
     */
    constructor(
        initialTracker: ColorRegionTracker,
        regionTrackerState: State<ColorRegionTracker?>,
        onComplete: () -> Unit,
        isLoading: MutableState<Boolean>,
        completionFlag: MutableState<Boolean>,
        showCompletion: MutableState<Boolean>,
    ) : this(
        1,
        subject = regionTrackerState,
        first = onComplete,
        second = showCompletion,
        extra = isLoading,
        target = completionFlag,
        captured = initialTracker,
    )

    /**
     * Generic layout filling only first and second. Kind 4 expects a list whose element 0 holds
     * the promises in first and the runtime in second. Kind 2 reads no slots.
     */
    constructor(first: Any?, second: Any?, kind: Int) : this(kind, first = first, second = second)

    /**
     * Generic layout with target. Kind 3 expects the try block in target, the catch variable name
     * or null in subject, the catch block in first and an optional finally block in second. Kind 6
     * uses the same four slots.
     */
    constructor(target: Any?, subject: Any?, first: Any?, second: Any?, kind: Int) :
        this(kind, subject = subject, first = first, second = second, target = target)

    /**
     * A receiver of the wrong type fails the cast with ClassCastException before any work starts.
     */
    suspend operator fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> collectSnapshots(receiver as CoroutineScope)
        1 -> awaitRegionMatch()
        2 -> rejectExport(receiver as ScriptRuntime)
        3 -> evaluateTry(receiver as ScriptRuntime)
        4 -> awaitAll()
        5 -> evaluateOperation(receiver as ScriptRuntime)
        6 -> loadBitmap()
        else -> copyToChannel()
    }

    private suspend fun collectSnapshots(scope: CoroutineScope) {
        // snapshotFlow does not complete on its own, so this collect suspends until the calling
        // coroutine is cancelled.
        snapshotFlow(SnapshotReader(extra as MutableState<*>, 0))
            .collect(
                SnapshotCollector(
                    scope,
                    subject as Animatable<*, *>,
                    second as Density,
                    first as Animatable<*, *>,
                    target as MutableState<*>,
                )
            )
    }

    private suspend fun awaitRegionMatch() {
        val isLoading = extra as MutableState<Boolean>
        val completionFlag = target as MutableState<Boolean>
        val showCompletion = second as MutableState<Boolean>
        val onComplete = first as () -> Unit
        val currentTracker = (subject as State<ColorRegionTracker?>).value
        // Completion runs only when a tracker is present and its region count matches the captured
        // one. For example, 12 and 12 completes, while 12 and 11, or a null tracker, returns
        // without retrying.
        if (currentTracker != null && (captured as ColorRegionTracker).totalRegions == currentTracker.totalRegions) {
            isLoading.value = false
            completionFlag.value = true
            showCompletion.value = true
            // showCompletion stays true for 500 ms and is cleared before onComplete runs. If the
            // coroutine is cancelled during the delay, the flag stays true and onComplete is never
            // called.
            delay(500)
            showCompletion.value = false
            onComplete()
        }
    }

    private fun rejectExport(runtime: ScriptRuntime): Nothing {
        // Walks up to the enclosing module scope; export is rejected either way.
        var scope: ScriptRuntime = runtime
        while (scope !is ModuleRuntime) {
            scope = scope.parent ?: break
        }
        // The return type is Nothing, so kind 2 always ends by throwing.
        throw SyntaxError("Export is only available from modules", null)
    }

    private suspend fun evaluateTry(runtime: ScriptRuntime): JsAny? {
        val tryBlock = target as Expression
        val catchVariable = subject as String?
        val catchBlock = first as Expression
        val finallyBlock = second as Expression?
        return try {
            tryBlock.invoke(runtime)
        } catch (e: ControlFlowException) {
            // Control-flow signals are not catchable by script code.
            throw e
        } catch (t: Throwable) {
            // Errors built outside the runtime are rebuilt through its own constructors.
            val error = if (t is ReferenceError &&
                t.errorObject.get(JsKeys.CONSTRUCTOR, runtime) !== runtime.globals.referenceError
            ) {
                // The error is rebuilt so that its constructor is this runtime's ReferenceError.
                // The message is kept, and a null message becomes an empty string.
                runtime.globals.referenceError
                    .construct(ArgumentList((t.message ?: "").toJsString()), runtime) as ReferenceError
            } else if (t is TypeError &&
                t.errorObject.get(JsKeys.CONSTRUCTOR, runtime) !== runtime.globals.typeError
            ) {
                runtime.globals.typeError
                    .construct(ArgumentList((t.message ?: "").toJsString()), runtime) as Throwable
            } else {
                t
            }
            // Without a catch variable, the error is discarded and the catch block runs in the
            // current scope. With one, the block runs in a new scope that binds the name.
            if (catchVariable == null) {
                catchBlock.invoke(runtime)
            } else {
                // A ThrownValue contributes its wrapped script value directly. Any other Throwable
                // is converted to a script value.
                val errorValue = if (error is ThrownValue) error.value else error.toJsValue()
                // The value produced by the scoped catch block becomes the result of the whole try
                // expression.
                runtime.withScope(block = CatchScopeBlock(catchVariable, errorValue, catchBlock, null, 9))
                    as JsAny?
            }
        } finally {
            // The finally block runs on every path, including rethrown control-flow signals, and
            // its result is discarded. If it throws, that exception replaces any pending result or
            // exception.
            finallyBlock?.invoke(runtime)
        }
    }

    private suspend fun awaitAll(): Any? {
        val runtime = second as ScriptRuntime
        val promises = (first as List<*>)[0] as Iterable<JsAny?>
        // Promises are awaited one after another and in order. The first failure stops the mapping
        // and propagates.
        return promises.map { promise ->
            val value = promise?.toKotlin(runtime)
            // A non-Job value, including null, raises a script TypeError such as "null is not a
            // Promise". A Deferred yields its awaited value, and a plain Job is joined and yields
            // Undefined, so a deferred of 1 followed by a job gives [1, undefined].
            if (value !is Job) {
                throw runtime.globals.typeError
                    .construct(ArgumentList("$value is not a Promise".toJsString()), runtime) as Throwable
            } else if (value is Deferred<*>) {
                value.await() as JsAny
            } else {
                joinJob(value)
                Undefined
            }
        }.toJsArray()
    }

    private suspend fun evaluateOperation(runtime: ScriptRuntime): Any? {
        val operation = subject as BinaryOperation
        // The left operand is fully evaluated before the right, which fixes the order of side
        // effects.
        val left = (first as Expression).invoke(runtime)
        val right = (second as Expression).invoke(runtime)
        return operation.invoke(runtime, left, right)
    }

    private suspend fun loadBitmap(): Result<Bitmap> {
        val repository = target as IIiLLLI1IIi11
        // The decode runs even when this lookup fails, with a null file handed to the decode task.
        val result = repository.iilLiILi(subject as iLiili11III_2)
        val file = result.getOrNull()
        val bitmap: Bitmap? = withContext(
            repository.IIILLlIi1IilI.i1lLLiILI(),
            BitmapDecodeTask(file, second as BitmapFactory.Options, null, 29),
        )
        // Success requires both a file and a decoded bitmap. Otherwise the lookup's own exception
        // is preferred, with a repository-derived failure as the fallback.
        return if (file != null && bitmap != null) {
            repository.IlLL11iiiIlLL.value?.ILill1111LIIi(file, first)
            Result.success(bitmap)
        } else {
            Result.failure(result.exceptionOrNull() ?: IIiLLLI1IIi11.i1lLLiILI(repository))
        }
    }

    private suspend fun copyToChannel() {
        val channel = subject as illliIIl_2
        val writerJob = first as iIiIi1lLIl1?
        val output = second as illliIIl_2
        try {
            // On failure, the cause is handed to the channel call in the catch block before being
            // rethrown.
            IIILLlIi1IilI_2.I1Ill11L(target as ByteSource, channel)
        } catch (cause: Throwable) {
            iIl11IIllIli_2.i1iL1ILlll1lL(channel, cause)
            throw cause
        } finally {
            // This cleanup runs after both success and failure. It handles the channel, then the
            // writer job if present, and waits for that job to finish before inspecting the
            // output.
            channel.iLIIIIilI1ilI()
            if (writerJob != null) {
                IILiiIiLIi1i.IlLL11iiiIlLL(writerJob.i1lLLiILI)
            }
            if (writerJob != null) {
                writerJob.i1lLLiILI().join()
            }
            val closedCause = output.i1lLLiILI()
            if (closedCause != null) {
                // The output's close cause is unwrapped first. Cancellation is ignored, but any
                // other cause is thrown from this finally block and replaces an exception from the
                // copy.
                val unwrapped = CauseUnwrapper.unwrap(closedCause)
                if (unwrapped != null && unwrapped !is CancellationException) {
                    throw unwrapped
                }
            }
            // This point is reached only when no close cause was rethrown.
            IILiiIiLIi1i.IlLL11iiiIlLL(output)
        }
    }
}
