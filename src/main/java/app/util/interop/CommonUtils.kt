/*
 * Static helpers for a script engine, Android Parcels, reflection, collections and ad and media
 * model mapping. For script values, toNumberSuspending and stringifyValueSuspending first peel off
 * ValueWrapper layers. When they reach a script object they call toPrimitiveSuspending, which runs
 * either the object's Symbol.toPrimitive method or ordinaryToPrimitive, and then they loop on the
 * primitive it returns. Every reflection helper checks CrashGuard first and reports unexpected
 * throwables to it, so a failure shows up as null rather than an exception. The two Parcel helpers
 * must be used as a pair: the writer puts a 1 or 0 flag before the object and the reader reads
 * that flag back.
 */
package app.util.interop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.appupdate.ContextModule
import app.collect.RequestHeaders
import app.coroutine.ValueHolderImpl
import app.crash.CrashGuard
import app.engine.EngineRuntime
import app.expressions.DecrementFunction
import app.expressions.Field
import app.expressions.FieldAssignment
import app.expressions.IncrementFunction
import app.expressions.IndexAccess
import app.flow2.IndexedChain
import app.functions.AnonymousFunction
import app.numbers.StringNumericLiteral
import app.coroutine2.CallableWrapper
import app.runtime.Expression
import app.runtime.ScriptRuntime
import app.runtime.ValueWrapper
import app.runtime.callableOrNull
import app.scope.rootScope
import app.script.ScriptException
import app.script.ScriptObject
import app.script.ScriptRuntimeException
import app.script.ScriptSymbol
import app.script.ScriptValue
import app.script.SingleArgumentList
import app.script.UndefinedValue
import serialization.SerializationArgumentException
import app.values.toScriptValue
import io.bidmachine.media3.datasource.DataSpec
import io.bidmachine.media3.exoplayer.dash.manifest.RangedUri
import io.bidmachine.media3.exoplayer.dash.manifest.Representation
import io.bidmachine.protobuf.AdExtension
import io.bidmachine.protobuf.rendering.Rendering.Phase.ViewComponent.Layout.Constraint.Anchor
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.min
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking

object CommonUtils {

    /**
     * Held weakly so it does not keep its referent alive; no code in this object reads or writes
     * it.
     */
    @JvmField
    var cachedReference: WeakReference<*>? = null

    /**
     * Returns non-object values unchanged, so a number passes straight through. A wrapper whose
     * content is not a ScriptValue is returned as the wrapper itself. For objects, a callable
     * Symbol.toPrimitive gets the hint, or "default" when the hint is null, and an object result
     * raises a TypeError. With no such method, ordinaryToPrimitive runs with the hint, or "number"
     * when it is null.
     */
    @JvmStatic
    suspend fun toPrimitiveSuspending(
        value: ScriptValue?,
        hint: String?,
        runtime: ScriptRuntime
    ): ScriptValue? {
        // Unwrap wrapped values until an object is reached
        var current = value
        while (current !is ScriptObject) {
            if (current !is ValueWrapper) return current
            val wrapped = current.value
            if (wrapped !is ScriptValue) return current
            current = wrapped
        }
        val target = current as ScriptObject
        val exoticToPrim = ScriptSymbol("Symbol.toPrimitive")
        // Property lookup goes through the object's own get, so inherited or getter-defined
        // toPrimitive methods are found if get provides them.
        val exotic = target.get(exoticToPrim, runtime)
        val callable = exotic?.callableOrNull()
        if (callable == null) {
            return target.ordinaryToPrimitive(hint ?: "number", runtime)
        }
        val hintValue = (hint ?: "default").toScriptValue()
        val result = callable.call(target, SingleArgumentList(hintValue), runtime)
        if (result !is ScriptObject) {
            return result
        }
        val typeError = runtime.rootScope().typeError
        // The cast assumes that constructing the TypeError yields a Throwable; any other result
        // would fail here with ClassCastException.
        throw typeError.construct(
            SingleArgumentList("Cannot convert object to primitive value".toScriptValue()),
            runtime
        ) as Throwable
    }

    /**
     * Declared as returning Nothing so callers can use it in expression position, such as the else
     * branch of a when over field indices.
     */
    @JvmStatic
    fun throwUnknownFieldIndex(index: Int): Nothing {
        throw SerializationArgumentException("An unknown field for index $index")
    }

    /**
     * join() returns normally even when the job was cancelled, so the state is checked afterwards.
     * A job that failed also counts as cancelled, and its cause is rethrown, so callers see the
     * original exception. A plain cancel with no cause rethrows the CancellationException itself.
     */
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    suspend fun awaitPromise(promise: Job) {
        promise.join()
        if (!promise.isCancelled) {
            return
        }
        val e: Throwable
        try {
            e = promise.getCancellationException()
        } catch (e2: Throwable) {
            // If the cancellation exception cannot be obtained, that error becomes the cause of a
            // new CancellationException, so the caller still gets a cancellation.
            val cce = CancellationException("Promise was rejected or cancelled")
            cce.initCause(e2)
            throw cce
        }
        throw e.cause ?: e
    }

    @JvmStatic
    fun createDashDataSpec(
        representation: Representation,
        baseUrl: String,
        rangedUri: RangedUri,
        flags: Int
    ): DataSpec {
        val uri = io.bidmachine.media3.common.util.i1lLLiILI_2.II1LlI1i(baseUrl, rangedUri.IIILLlIi1IilI)
        // Byte offset and length of the segment come straight from the ranged URI and are passed
        // unchanged into the DataSpec.
        val offset: Long = rangedUri.start
        val duration: Long = rangedUri.length

        val cacheKey = representation.cacheKey
        val key = if (cacheKey != null) {
            cacheKey
        } else {
            // Fall back to the first base URL resolved against the segment reference
            val firstBaseUrl = representation.baseUrls[0].url
            val resolve = io.bidmachine.media3.common.util.i1lLLiILI_2.II1LlI1i(firstBaseUrl, rangedUri.IIILLlIi1IilI)
            val string = resolve.toString()
            string
        }
        io.bidmachine.media3.common.util.i1lLLiILI_2.iILLIILii(uri, "The uri must be set.")

        val dataSpec = DataSpec(uri, 1, null, RequestHeaders.DEFAULT, offset, duration, key, flags)
        return dataSpec
    }

    /**
     * Only a ControlAsset produces a result; any other input, including null, returns null. Fill
     * and stroke go through the same converter. Any Throwable while copying fields also returns
     * null, so a half-filled control is never handed out.
     */
    @JvmStatic
    fun toIabControl(`object`: Any?): io.bidmachine.iab.utils.I11iLlLIiIi1l_2? {
        if (`object` is AdExtension.ControlAsset) {
            try {
                val controlAsset = `object`

                val control = io.bidmachine.iab.utils.I11iLlLIiIi1l_2()
                control.ILIi1L11I1l(controlAsset.margin)
                control.Iililli1lI(controlAsset.padding)
                control.IIL11iiiI1 = controlAsset.content
                control.iIlIi1LIli = io.bidmachine.util.IlLL1ILilL_2.I1IIilIii1l(controlAsset.fill)
                control.iIl11IIllIli = controlAsset.fontStyle
                control.IiLlLiL(controlAsset.width)
                control.IlLL1ILilL(controlAsset.height)
                control.il1I1IlL11 = controlAsset.hideafter.toFloat()

                val horizontalPosition = controlAsset.x
                // Horizontal gravity: center = 1, left = 3, right = 5
                val horizontalGravity: Int? = if (TextUtils.isEmpty(horizontalPosition)) {
                    null
                } else {
                    when (horizontalPosition) {
                        "center" -> 1
                        "left" -> 3
                        "right" -> 5
                        else -> null
                    }
                }

                // Horizontal and vertical values match android.view.Gravity constants. Matching is
                // case-sensitive, so "Left", an empty string or null all leave the gravity null.
                control.II1LlI1i = horizontalGravity
                val verticalPosition = controlAsset.y
                // Vertical gravity: bottom = 80, center = 16, top = 48
                val verticalGravity: Int? = if (TextUtils.isEmpty(verticalPosition)) {
                    null
                } else {
                    when (verticalPosition) {
                        "bottom" -> 80
                        "center" -> 16
                        "top" -> 48
                        else -> null
                    }
                }

                // Same rule as the horizontal case: "TOP" or any unlisted value yields null.
                control.i1i1I11iii1 = verticalGravity
                control.Il1LL1lLLIl = controlAsset.opacity
                control.I1iIIilLII1ii_2 = controlAsset.outlined
                control.ILIlLiLl1I = io.bidmachine.util.IlLL1ILilL_2.I1IIilIii1l(controlAsset.stroke)
                control.illliIIl = controlAsset.strokeWidth
                control.Il1iIlL1L = controlAsset.style
                control.I1IIilIii1l = controlAsset.visible
                return control
            } catch (ignored: Throwable) {
                return null
            }
        }
        return null
    }

    /**
     * Mirrors writeNullableParcelable: a 0 flag means null and nothing more is read. Any other
     * value lets the creator read the object from the current position.
     */
    @JvmStatic
    fun Parcel.readNullableParcelable(creator: Parcelable.Creator<*>): Any? {
        val readInt = readInt()
        return if (readInt != 0) creator.createFromParcel(this) else null
    }

    /**
     * Integral types are widened to Long, and Float to Double. ULong is reinterpreted, so
     * ULong.MAX_VALUE becomes -1L. Symbols raise a TypeError. Undefined gives NaN, null and false
     * give 0L, and true gives 1L. Strings are parsed, other non-script objects give NaN, and
     * script objects are converted with the "number" hint and run through the loop again.
     */
    @JvmStatic
    suspend fun Any?.toNumberSuspending(runtime: EngineRuntime): Number {
        var current = this
        while (true) {
            if (current is ValueWrapper) {
                current = current.value
                continue
            }
            if (current is Byte) return current.toLong()
            if (current is UByte) return current.toLong()
            if (current is Short) return current.toLong()
            if (current is UShort) return current.toLong()
            if (current is Int) return current.toLong()
            if (current is UInt) return current.toLong()
            if (current is ULong) return current.toLong()
            if (current is Float) return current.toDouble()
            if (current is Long) return current
            if (current is Double) return current
            if (current is ScriptSymbol) {
                val typeError = runtime.rootScope().typeError
                throw typeError.construct(
                    SingleArgumentList("Symbol cannot be converted to a number".toScriptValue()),
                    runtime
                ) as Throwable
            }
            if (current is Unit || current is UndefinedValue) return Double.NaN
            // Equality with false matches only a Boolean false, so other falsy-looking values such
            // as 0 were already handled by the numeric branches.
            if (current == null || current == false) return 0L
            if (current == true) return 1L
            if (current is CharSequence) {
                val str = current
                // A whitespace-only string counts as zero, e.g. "  " gives 0L.
                if (str.isBlank()) return 0L

                // Lowercasing lets the prefix match regardless of the input's letter case, since
                // startsWith is case-sensitive here.
                val str2 = str.toString().trim().replace('\n', '+').trimEnd('\n').lowercase(Locale.ROOT)

                // Prefixed literals such as hexadecimal, octal or binary numbers
                for (literal in StringNumericLiteral.entries) {
                    val string = "0" + literal.prefix
                    // Entries with a null prefix are skipped. Once a prefix matches, a parse
                    // failure returns NaN instead of falling back to decimal parsing.
                    if (literal.prefix != null && str2.startsWith(string, false)) {
                        return str2.removePrefix(string).toLongOrNull(literal.radix) ?: Double.NaN
                    }
                }
                val valueOf: Long? = str2.toLongOrNull()
                if (valueOf == null) {
                    return str2.toDoubleOrNull() ?: Double.NaN
                }
                return valueOf
            }
            if (current !is ScriptValue) return Double.NaN
            // The primitive result goes through the loop again, so a string returned by valueOf is
            // then parsed like any other string.
            current = toPrimitiveSuspending(current, "number", runtime)
        }
    }

    /**
     * Builds the component once, under a lock on its holder class; later calls reuse it whatever
     * context they pass. The application context is preferred so the cached component does not
     * hold an Activity. The result is whatever the component's provider returns, cast to the
     * manager type.
     */
    @JvmStatic
    fun getAppUpdateManager(context: Context): com.google.android.play.core.appupdate.i1iL1ILlll1lL_2 {
        val component = synchronized(com.google.android.play.core.appupdate.IIILLlIi1IilI_2::class.java) {
            if (com.google.android.play.core.appupdate.IIILLlIi1IilI_2.i1iL1ILlll1lL == null) {
                val applicationContext = context.applicationContext
                com.google.android.play.core.appupdate.IIILLlIi1IilI_2.i1iL1ILlll1lL =
                    com.google.android.play.core.appupdate.ILill1111LIIi(
                        ContextModule(applicationContext ?: context, false)
                    )
            }
            com.google.android.play.core.appupdate.IIILLlIi1IilI_2.i1iL1ILlll1lL
        }
        return component.ILIlLiLl1I.zza() as com.google.android.play.core.appupdate.i1iL1ILlll1lL_2
    }

    /**
     * Unit gives "undefined", null gives "null", booleans give "true" or "false", and numbers use
     * Kotlin's toString, so 1.0 gives "1.0". Symbols raise a TypeError. Script objects are
     * converted with the "string" hint and run through the loop again.
     */
    @JvmStatic
    suspend fun Any?.stringifyValueSuspending(runtime: EngineRuntime): String {
        var currentValue = this

        while (true) {
            if (currentValue is ValueWrapper) {
                currentValue = currentValue.value
                continue
            }
            if (currentValue is CharSequence) return currentValue.toString()
            if (currentValue is ScriptSymbol) {
                val typeError = runtime.rootScope().typeError
                throw typeError.construct(
                    SingleArgumentList("Symbol cannot be converted to a string".toScriptValue()),
                    runtime
                ) as Throwable
            }
            if (currentValue == Unit) return "undefined"
            if (currentValue == null || currentValue == true || currentValue == false || currentValue is Number) {
                return currentValue.toString()
            }
            if (currentValue !is ScriptObject) {
                // Non-script objects fall back to their own toString without any script-level
                // conversion.
                return currentValue.toString()
            }
            currentValue = toPrimitiveSuspending(currentValue, "string", runtime)
        }
    }

    /**
     * A null target is passed as is, which suits static methods. A non-null target that is not an
     * instance of clazz throws ClassCastException, which the outer handler reports to CrashGuard.
     * Access and invocation errors return null without reporting, so a null result cannot be told
     * apart from a failure.
     */
    @JvmStatic
    fun invokeMethodSafely(
        clazz: Class<*>,
        method: Method,
        target: Any?,
        vararg args: Any?
    ): Any? {
        if (CrashGuard.isCrashing(CommonUtils::class.java)) {
            return null
        }
        try {
            val receiver = if (target != null) clazz.cast(target) else target
            try {
                return method.invoke(receiver, *args)
            } catch (ei: IllegalAccessException) {
                // Treated as a failed invocation
            } catch (e: InvocationTargetException) {
                // Treated as a failed invocation
            }
            return null
        } catch (e: Throwable) {
            CrashGuard.handle(CommonUtils::class.java, e)
            return null
        }
    }

    @JvmStatic
    fun ReceiveChannel<*>.cancelChannelWith(e: Throwable?) {
        // cancel needs a CancellationException. One is used directly; any other throwable, or
        // null, is wrapped with a fixed message and kept as the cause.
        this.cancel(e as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", e))
    }

    @JvmStatic
    fun getMethodSafely(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
        if (CrashGuard.isCrashing(CommonUtils::class.java)) {
            return null
        }
        try {
            try {
                return clazz.getMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                // Missing method is reported as null
            }
            return null
        } catch (e: Throwable) {
            CrashGuard.handle(CommonUtils::class.java, e)
            return null
        }
    }

    @JvmStatic
    fun classForNameSafely(className: String): Class<*>? {
        if (CrashGuard.isCrashing(CommonUtils::class.java)) {
            return null
        }
        try {
            try {
                return Class.forName(className)
            } catch (e: ClassNotFoundException) {
                // Missing class is reported as null
            }
            return null
        } catch (e: Throwable) {
            CrashGuard.handle(CommonUtils::class.java, e)
            return null
        }
    }

    @JvmStatic
    fun getDeclaredMethodSafely(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
        if (CrashGuard.isCrashing(CommonUtils::class.java)) {
            return null
        }
        try {
            try {
                return clazz.getDeclaredMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                // Missing method is reported as null
            }
            return null
        } catch (e: Throwable) {
            CrashGuard.handle(CommonUtils::class.java, e)
            return null
        }
    }

    /**
     * Null input returns null. Each of the six known anchors maps to the matching model value. Any
     * other constant passes a lazily built message naming the anchor to a helper and returns null.
     */
    @JvmStatic
    fun toRenderingAnchor(anchor: Anchor?): io.bidmachine.rendering.model.ii11Iii1LII1l_2? {
        if (anchor == null) return null
        return when (anchor) {
            Anchor.ANCHOR_LEFT -> io.bidmachine.rendering.model.ii11Iii1LII1l_2.Left
            Anchor.ANCHOR_RIGHT -> io.bidmachine.rendering.model.ii11Iii1LII1l_2.Right
            Anchor.ANCHOR_TOP -> io.bidmachine.rendering.model.ii11Iii1LII1l_2.Top
            Anchor.ANCHOR_BOTTOM -> io.bidmachine.rendering.model.ii11Iii1LII1l_2.Bottom
            Anchor.ANCHOR_CENTER_X -> io.bidmachine.rendering.model.ii11Iii1LII1l_2.CenterX
            Anchor.ANCHOR_CENTER_Y -> io.bidmachine.rendering.model.ii11Iii1LII1l_2.CenterY
            else -> {
                io.bidmachine.core.i1lLLiILI_2.iilLiILi { "Cannot recognize ${anchor.name} anchor" }
                null
            }
        }
    }

    /**
     * Iteration order of the source is kept. The result is independent of later changes to m,
     * because even a single entry is copied into a singleton map.
     */
    @JvmStatic
    fun <K, V> copyMapUnmodifiable(m: Map<K, V>): Map<K, V> {
        when (m.size) {
            0 -> return emptyMap()
            1 -> return Collections.singletonMap(m.entries.first().key, m.entries.first().value)
            else -> return Collections.unmodifiableMap(LinkedHashMap(m))
        }
    }

    /**
     * Writes flag 1 followed by the object, or just 0 for null; readNullableParcelable expects
     * exactly this layout.
     */
    @JvmStatic
    fun Parcel.writeNullableParcelable(p: Parcelable?, flags: Int) {
        if (p != null) {
            writeInt(1)
            p.writeToParcel(this, flags)
            return
        }
        writeInt(0)
    }

    /**
     * Tries valueOf then toString, or toString first when the hint is "string"; "default" behaves
     * like "number". Missing or non-callable methods and object results are skipped. So if valueOf
     * returns an object and toString returns "x", the result is "x". If no method yields a
     * primitive, a TypeError is thrown.
     */
    @JvmStatic
    @Throws(ScriptException::class, ScriptRuntimeException::class)
    suspend fun ScriptValue.ordinaryToPrimitive(hint: String, runtime: ScriptRuntime): ScriptValue? {
        val inputMethods = arrayListOf("valueOf".toScriptValue(), "toString".toScriptValue())
        if (hint == "string") {
            inputMethods.reverse()
        }

        for (methodName in inputMethods) {
            val method = this.get(methodName, runtime)
            if (method != null) {
                val callable = method.callableOrNull()
                if (callable != null) {
                    val result = callable.call(this, emptyList(), runtime)
                    if (result !is ScriptObject) {
                        return result
                    }
                }
            }
        }
        val typeError = runtime.rootScope().typeError
        throw typeError.construct(
            SingleArgumentList("Cannot convert object to primitive value".toScriptValue()),
            runtime
        ) as Throwable
    }

    /**
     * A symbol comes back unchanged instead of raising an error; every other primitive goes
     * through the runtime's string conversion.
     */
    @JvmStatic
    suspend fun ScriptValue.toStringSuspending(runtime: ScriptRuntime): ScriptValue {
        val primitive = toPrimitiveSuspending(this, "string", runtime)
        if (primitive is ScriptSymbol) {
            return primitive
        }
        return runtime.toStringValue(primitive).toScriptValue()
    }

    @JvmStatic
    fun logFormatted(tag: String, message: String, arg: Any?) {
        // Level 3 is Log.DEBUG, checked against the tag prefixed with "TRuntime."; the format call
        // runs only when that level is enabled.
        if (Log.isLoggable("TRuntime." + tag, 3)) {
            // The formatted message is not used
            String.format(message, arg)
        }
    }

    /**
     * Same rules as copyMapUnmodifiable: a 0 or 1 element list gets a dedicated immutable form,
     * and larger lists are copied before wrapping.
     */
    @JvmStatic
    fun <T> copyListUnmodifiable(l: ArrayList<T>): List<T> {
        when (l.size) {
            0 -> return emptyList()
            1 -> return Collections.singletonList(l[0])
            else -> return Collections.unmodifiableList(ArrayList(l))
        }
    }

    /**
     * Builds ++ or -- on an assignable expression. A Field becomes a FieldAssignment. An index
     * access becomes an IndexedChain only when its receiver is a Field, so a[i][j] throws
     * IllegalStateException. Prefix form returns the assignment itself; postfix form puts the
     * original variable and the assignment together in a further holder.
     */
    @JvmStatic
    fun wrapAssignable(variable: Expression, isPrefix: Boolean, increment: Boolean): Expression {
        val operation: FunctionReferenceImpl = if (increment) IncrementFunction.INSTANCE else DecrementFunction.INSTANCE

        val updatedValue = io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2.i1lLLiILI(
            ValueHolderImpl(operation, variable, null, 8)
        )

        val assignment: Expression = if (variable is Field) {
            FieldAssignment(null, variable.name, variable.receiver, updatedValue, null, 1)
        } else if (variable is IndexAccess && variable.receiver is Field) {
            IndexedChain(variable.receiver, variable.index, updatedValue, null)
        } else {
            throw IllegalStateException("$variable is not assignable")
        }
        if (isPrefix) {
            return assignment
        }
        return io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2.i1lLLiILI(
            ValueHolderImpl(variable, assignment, null, 7)
        )
    }

    @JvmStatic
    fun wrapBody(body: AnonymousFunction): CallableWrapper = CallableWrapper(body)

    /**
     * The byte is sign-extended, so (-1).toByte().isBitSet(40) is true. shl uses only the low six
     * bits of the position, so position 64 tests bit 0.
     */
    @JvmStatic
    fun Byte.isBitSet(position: Int) = ((1L shl position) and toLong()) != 0L

    /**
     * Accepts index == size, which is the insert-at-end position: for size 3, indices 0..3 pass.
     */
    @JvmStatic
    fun checkIndexInBounds(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Checks a half-open range. from 2 to 2 is a valid empty range; from 3 to 2 gives
     * IllegalArgumentException. Bounds are checked first, so from -1 to 0 gives
     * IndexOutOfBoundsException.
     */
    @JvmStatic
    fun checkRangeInBounds(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /**
     * Valid indices are 0 to size - 1, so for size 0 every index is rejected.
     */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Multiplies by the density factor, e.g. 8 dp at density 2.0 gives 16 px.
     */
    @JvmStatic
    fun dpToPx(dp: Float, density: Density): Float {
        return with(density) {
            dp.dp.toPx()
        }
    }

    @JvmStatic
    fun <E> SendChannel<E>.launchAndForget(element: E) {
        // onSuccess is inline, so this return leaves the whole function once the element was taken
        // without suspending.
        trySend(element).onSuccess { return }
        // The channel could not take the element right away, so send it blocking
        runBlocking {
            runCatching { send(element) }
        }
    }
}
