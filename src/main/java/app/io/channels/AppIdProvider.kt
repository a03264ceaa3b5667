/*
 * Utility functions grouped on one shared object: text-size and span handling for subtitle-style
 * text, supplier memoizing, URL query building, script function-parameter construction and
 * duplicate checks, lazy-list visibility tests, charset encoding and decoding over byte sources,
 * error parameter flattening and manual HTTP redirect resolution. Most functions are independent
 * and keep no state. The parameter helpers build on one another: toFunctionParameter and
 * restParameter go through simpleParameterWithDefaults, which goes through simpleParameter. The
 * public resolveRedirects starts a recursive walk whose visited set is shared by every hop in one
 * chain.
 */
package app.io.channels

import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.Pair
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.EasingKt
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import assertions.AdViewHelper
import branching.UnexpectedBranchException
import checks.SourcePreconditions
import com.google.android.gms.measurement.internal.zzae
import ZalriNor.DebugConfig
import decoding.JsonDecoding
import defaults.ConfigDefaults
import encoding.HexEncoder
import errors.PairLists
import expression.Expression
import functions.DestructuringParameter
import functions.FunctionParameter
import functions.NativeFunctionBody
import functions.ScriptDefaults
import functions.ScriptFunction
import functions.ScriptSyntaxException
import functions.SimpleParameter
import handlers.ExceptionHandlerElement
import http.RequestBuilder
import http.UrlProtocol
import io.bidmachine.util.IlLL1ILilL_2
import iobuffer.ByteSink
import iobuffer.ByteSource
import iobuffer.SourceBytes
import iobuffer.SourceUtf8
import json.JsonFormat
import lambdas.DefaultConfigurationFactory
import net.ConnectionUtils
import veldaRix.MultiTaskHandler
import reader.StreamReader
import reporting.ErrorInfo
import runtime.FunctionBody
import settings.SettingsManager
import storage.KeyValueStorage
import suppliers.MemoizingSupplier
import suppliers.NonSerializableMemoizingSupplier
import suppliers.ValueSupplier
import syntax.ArrayLiteralExpression
import syntax.AssignmentExpression
import syntax.DestructuringAssignment
import syntax.Identifier
import syntax.ObjectLiteralExpression
import syntax.Patterns
import syntax.SpreadExpression
import tasks.ErrorHandlers
import tasks.ExecutorDispatcher
import tasks.TaskExecutor
import java.io.InputStream
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.collections.CollectionsKt
import kotlin.collections.I1iIIilLII1ii
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.KSerializer

object AppIdProvider {

    @JvmField
    var measurementData: zzae? = null

    @JvmStatic
    fun hashLong(value: Long): Int {
        // Folds the high 32 bits into the low 32, the same mixing Long.hashCode uses; for
        // 4294967297 (0x100000001), ushr 32 gives 1, the xor gives 0x100000000, and toInt keeps
        // the low word, 0.
        return (value xor (value ushr 32)).toInt()
    }

    @JvmStatic
    fun removeEmbeddedFontSizes(builder: io.bidmachine.media3.common.text.i1lLLiILI_2) {
        builder.IIiLLLI1IIi11 = -3.4028235E38f
        builder.iLIIL1IiL1i = Int.MIN_VALUE
        val text = builder.i1lLLiILI
        // Only Spanned text can carry size spans; plain strings are left as they are after the two
        // fields above are reset.
        if (text is Spanned) {
            // A Spanned that cannot be changed is copied into a SpannableString first, so that
            // spans can be removed from the copy stored back in the builder.
            if (text !is Spannable) {
                builder.i1lLLiILI = SpannableString.valueOf(text)
            }
            val spannable = builder.i1lLLiILI as Spannable
            val length = spannable.length
            // Asking for Any spans returns every span; only absolute and relative size spans are
            // removed, so styling spans such as colour or bold stay.
            for (span in spannable.getSpans(0, length, Any::class.java)) {
                if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                    spannable.removeSpan(span)
                }
            }
        }
    }

    @JvmStatic
    fun memoize(supplier: ValueSupplier): ValueSupplier {
        // A supplier that already is one of the two memoizing wrappers comes back unchanged, so
        // wrapping never nests; otherwise Serializable suppliers get MemoizingSupplier and all
        // others NonSerializableMemoizingSupplier.
        if (supplier !is NonSerializableMemoizingSupplier) {
            if (supplier is MemoizingSupplier) {
                return supplier
            }
            if (supplier is Serializable) {
                return MemoizingSupplier(supplier)
            }
            return NonSerializableMemoizingSupplier(supplier)
        }
        return supplier
    }

    @JvmStatic
    fun appendQueryParameters(url: String, queryParameters: Map<String, String>): String {
        // With no parameters the original string is returned as given, without a round trip
        // through Uri parsing.
        if (queryParameters.isEmpty()) {
            return url
        }
        val builder = Uri.parse(url).buildUpon()
        // Each entry is appended after any query already in the URL, so a key that is already
        // present ends up in the query twice.
        for (entry in queryParameters.entries) {
            builder.appendQueryParameter(entry.key, entry.value)
        }
        return builder.build().toString()
    }

    @JvmStatic
    fun resolveTextSize(textSizeType: Int, textSize: Float, rawViewHeight: Int, viewHeightMinusPadding: Int): Float {
        // The value -3.4028235E38f acts as an unset marker: it passes through unchanged, and
        // unknown size types also produce it.
        if (textSize == -3.4028235E38f) {
            return -3.4028235E38f
        }
        val multiplier: Float
        // Types 0 and 1 treat textSize as a fraction of a height, type 2 as an absolute size; for
        // type 0, a textSize of 0.05 with 400 as viewHeightMinusPadding gives 20.
        when (textSizeType) {
            0 -> multiplier = viewHeightMinusPadding.toFloat()
            1 -> multiplier = rawViewHeight.toFloat()
            2 -> return textSize
            else -> return -3.4028235E38f
        }
        return textSize * multiplier
    }

    @JvmStatic
    fun createFunction(body: FunctionBody, name: String, parameters: Array<FunctionParameter>): ScriptFunction {
        // The converted parameter list is passed both to NativeFunctionBody and, after a further
        // conversion, to ScriptFunction as its declared parameters.
        val parameterList = I1iIIilLII1ii.iLiII1il(parameters)
        return ScriptFunction(
            name,
            CollectionsKt.i1IL1Il1I(parameterList),
            io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2.i1lLLiILI(NativeFunctionBody(body, parameterList, null)),
            false, false, null, null, null, 248
        )
    }

    @JvmStatic
    fun readBooleanSetting(settings: SettingsManager, key: String, callback: (Boolean?) -> Unit) {
        try {
            // The key is looked up in primary storage first and then in the fallback; a hit in
            // primary also stores a snapshot of primary under that key.
            val storage = settings.storage
            val primary = storage.primary
            var value = KeyValueStorage.readString(primary, key)
            if (value != null) {
                storage.remember(key, primary.snapshot())
            } else {
                value = KeyValueStorage.readString(storage.fallback, key)
                if (value == null) {
                    value = ""
                }
            }
            // An empty stored string counts as unset and gives null; otherwise the value comes
            // from settings.getBoolean, not from the string that was read.
            callback(if (value.length == 0) null else settings.getBoolean(key))
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun <T> decodeFromStream(format: JsonFormat, deserializer: KSerializer<T>, stream: InputStream): T {
        val reader = StreamReader(stream)
        try {
            return JsonDecoding.decodeByReader(format, deserializer, reader)
        } finally {
            reader.release()
        }
    }

    @JvmStatic
    fun isItemFullyVisible(state: LazyListState, index: Int): Boolean {
        val layoutInfo: LazyListLayoutInfo = state.layoutInfo
        val firstVisibleIndex = state.firstVisibleItemIndex
        // Only indices from the first visible item up to the last visible item can pass; an empty
        // visible list gives false.
        if (index >= firstVisibleIndex) {
            val visibleItems = layoutInfo.visibleItemsInfo
            val lastItem = visibleItems.lastOrNull()
            if (lastItem != null) {
                val lastIndex = lastItem.index
                if (index <= lastIndex) {
                    // Position is the index within visibleItemsInfo, counted from the first
                    // visible item, and that item's size must not exceed the difference of the two
                    // layoutInfo values.
                    val position = index - firstVisibleIndex
                    if (position >= 0 && position < visibleItems.size
                        && visibleItems[position].size <= layoutInfo.iLIIIIilI1ilI() - layoutInfo.II1IlLi1iL()
                    ) {
                        // The first visible item counts as fully shown only while the list is not
                        // scrolled part way into it.
                        if (firstVisibleIndex == index) {
                            if (state.firstVisibleItemScrollOffset != 0) {
                                return false
                            }
                        } else {
                            if (index != lastIndex) {
                                return false
                            }
                            val end = layoutInfo.iLIIIIilI1ilI() - layoutInfo.II1IlLi1iL()
                            val offset = lastItem.offset
                            // For the last item, offset plus size must stay within the end value;
                            // with an end of 1000, offset 900 and size 150 give 1050, so the
                            // result is false.
                            if (lastItem.size + offset > end) {
                                return false
                            }
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

    @JvmStatic
    fun createExitTransition(): ExitTransition {
        // Uses the same easing and final argument as createEnterTransition; the two differ in the
        // first spec argument, 0 here and 500 there, and in the EnterExitTransitionKt factory
        // called.
        return EnterExitTransitionKt.iilLiILi(AnimationSpecKt.iilLiILi(0, 0, EasingKt.IlLL11iiiIlLL, 2), 2)
    }

    @JvmStatic
    fun checkNotNull(value: Any?, message: String?) {
        if (value == null) {
            // The message may be null, in which case the exception has no message.
            throw NullPointerException(message)
        }
    }

    @JvmStatic
    fun createEnterTransition(): EnterTransition {
        return EnterExitTransitionKt.IlLL11iiiIlLL(AnimationSpecKt.iilLiILi(500, 0, EasingKt.IlLL11iiiIlLL, 2), 2)
    }

    @JvmStatic
    fun isItemVisible(state: LazyListState, index: Int): Boolean {
        // Unlike isItemFullyVisible, an item that is only partly on screen counts, since no
        // offsets or sizes are compared.
        if (index >= state.firstVisibleItemIndex) {
            val lastItem = state.layoutInfo.visibleItemsInfo.lastOrNull()
            if (lastItem != null && index <= lastItem.index) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isSecure(protocol: UrlProtocol): Boolean {
        // Only the protocol names https and wss count as secure.
        return protocol.name == "https" || protocol.name == "wss"
    }

    @JvmStatic
    fun restParameter(name: String): SimpleParameter {
        // Mask 4 drops any default and leaves bit 2 clear, so the result is a rest parameter with
        // no default value.
        return simpleParameterWithDefaults(name, null, 4)
    }

    @JvmStatic
    @Throws(ScriptSyntaxException::class)
    fun checkDuplicateParameters(params: ArrayList<*>, strict: Boolean) {
        // Names from earlier parameters build up in this set, so each parameter is checked against
        // all the ones before it.
        val names = LinkedHashSet<String>()
        val size = params.size
        for (i in 0 until size) {
            val parameter = params[i] as FunctionParameter
            // Destructured names are checked in every mode, simple names only in strict mode; in
            // non-strict mode (a, a) passes and ([a], a) passes, but (a, [a]) throws.
            if (parameter is DestructuringParameter) {
                val pattern = parameter.pattern
                val patternNames: Iterable<String> = pattern.variableNames()
                // Pattern names must be new and must not repeat within the pattern itself
                if (patternNames.none { names.contains(it) }
                    && CollectionsKt.iLIllilIII(pattern.variableNames()).size == pattern.variableNames().size
                ) {
                    names.addAll(pattern.variableNames())
                    continue
                }
                throw ScriptSyntaxException("Duplicate parameter name not allowed in this context", null)
            }
            if (parameter !is SimpleParameter) {
                // Any parameter kind other than destructuring or simple ends here with an
                // UnexpectedBranchException.
                throw UnexpectedBranchException(0)
            }
            if (strict && names.contains(parameter.name)) {
                throw ScriptSyntaxException("Duplicate parameter name not allowed in this context", null)
            }
            names.add(parameter.name)
        }
    }

    @JvmStatic
    fun createCoroutineContext(executor: TaskExecutor): CoroutineContext {
        // Coroutines in this context are dispatched through the given executor, and uncaught
        // failures go to the handler built from ErrorHandlers.DEFAULT.
        return ExecutorDispatcher(executor) + ExceptionHandlerElement(ErrorHandlers.DEFAULT, 3)
    }

    @JvmStatic
    fun getConfiguredInterval(): Int {
        val preference = DebugConfig.intPreference
        val properties = DebugConfig.properties
        // Only a positive stored value is used; zero or a negative value falls through, is
        // reported, and gives 24.
        if (preference.getValue(properties[2]) > 0) {
            return preference.getValue(properties[2])
        }
        ConfigDefaults.report()
        return 24
    }

    @JvmStatic
    fun header(builder: RequestBuilder, key: String, value: Any?) {
        // Null values add no header at all, not even an empty one; others are sent as their
        // toString text.
        if (value != null) {
            builder.headers.append(key, value.toString())
        }
    }

    @JvmStatic
    fun encodeToSink(encoder: CharsetEncoder, destination: ByteSink, input: CharSequence, fromIndex: Int, toIndex: Int) {
        var start = fromIndex
        // An empty or reversed range writes nothing.
        if (start < toIndex) {
            do {
                val bytes = HexEncoder.encodeToByteArray(encoder, input, start, toIndex)
                destination.write(bytes, 0, bytes.size)
                val length = bytes.size
                // A negative byte count fails check with IllegalStateException; otherwise start
                // advances by the number of bytes just written and the loop runs until it reaches
                // toIndex.
                check(length >= 0)
                start += length
            } while (start < toIndex)
        }
    }

    @JvmStatic
    @Throws(ScriptSyntaxException::class)
    fun toFunctionParameter(expression: Expression): FunctionParameter {
        if (expression is Identifier) {
            // Mask 6 gives a plain parameter: bit 4 drops the default and bit 2 clears the rest
            // flag.
            return simpleParameterWithDefaults(expression.name, null, 6)
        }
        if (expression is SpreadExpression) {
            val parameter = toFunctionParameter(expression.argument)
            // A spread must wrap something that maps to a simple parameter; the result keeps that
            // parameter's default and sets the rest flag to true.
            if (parameter !is SimpleParameter) {
                throw ScriptSyntaxException("Invalid function declaration", null)
            }
            val name = parameter.name
            return simpleParameter(parameter.defaultValue, name, true)
        }
        if (expression is AssignmentExpression) {
            // Mask 2 keeps the assigned value as the default but clears the rest flag.
            return simpleParameterWithDefaults(expression.variableName, expression.value, 2)
        }
        if (expression is DestructuringAssignment) {
            return DestructuringParameter(expression.pattern, expression.defaultValue)
        }
        if (expression !is ObjectLiteralExpression && expression !is ArrayLiteralExpression) {
            throw ScriptSyntaxException("Invalid function declaration", null)
        }
        // Bare object and array literals become destructuring patterns with no default; any other
        // expression kind is rejected.
        return DestructuringParameter(Patterns.toPattern(expression, null), null)
    }

    // Bit 4 drops the default value, bit 2 clears the rest flag
    @JvmStatic
    fun simpleParameterWithDefaults(name: String, defaultValue: Expression?, mask: Int): SimpleParameter {
        // With mask 4, default null and rest true; with mask 6, default null and rest false; with
        // mask 2, the default is kept and rest is false.
        return simpleParameter(if ((mask and 4) != 0) null else defaultValue, name, (mask and 2) == 0)
    }

    @JvmStatic
    fun simpleParameter(defaultValue: Expression?, name: String, isRest: Boolean): SimpleParameter {
        return SimpleParameter(defaultValue, name, isRest)
    }

    @JvmStatic
    fun scriptParameter(): SimpleParameter {
        val defaultValue = ScriptDefaults.DEFAULT_VALUE
        // The parameter is named script, takes ScriptDefaults.DEFAULT_VALUE as its default and is
        // not a rest parameter.
        return simpleParameter(defaultValue, "script", false)
    }

    @JvmStatic
    fun max(vararg values: Long): Long {
        val length = values.size
        var i = 1
        // An empty argument list is rejected by AdViewHelper.checkArgument before values[0] is
        // read; the scan then starts at index 1, so max(3, 9, 4) returns 9.
        AdViewHelper.checkArgument(length > 0)
        var max = values[0]
        while (i < values.size) {
            val value = values[i]
            if (value > max) {
                max = value
            }
            i++
        }
        return max
    }

    @JvmStatic
    fun createPlugin(name: String, body: Function1<*, *>): MultiTaskHandler {
        // Uses DefaultConfigurationFactory(16) as the configuration factory and otherwise matches
        // the three-argument overload.
        return createPlugin(name, DefaultConfigurationFactory(16), body)
    }

    @JvmStatic
    fun decode(decoder: CharsetDecoder, input: ByteSource): String {
        // The buffer size is a Long, so the capacity is capped at Int.MAX_VALUE before conversion
        // to Int.
        val capacity = minOf(Int.MAX_VALUE.toLong(), input.buffer.size).toInt()
        val builder = StringBuilder(capacity)
        val charset = decoder.charset()
        // UTF-8 goes through SourceUtf8; other charsets read the bytes into an array and decode
        // them with the String constructor, so only the decoder's charset is used, not its other
        // settings.
        if (charset == Charsets.UTF_8) {
            builder.append(SourceUtf8.readString(input) as CharSequence)
        } else {
            SourcePreconditions.validate(input)
            val bytes = SourceBytes.readByteArray(input, -1)
            val decoderCharset = decoder.charset()
            builder.append(String(bytes, decoderCharset))
        }
        return builder.toString()
    }

    @JvmStatic
    fun createPlugin(name: String, createConfiguration: Function0<*>, body: Function1<*, *>): MultiTaskHandler {
        return MultiTaskHandler(name, createConfiguration, body)
    }

    // Flattens the error details into alternating key/value entries
    @JvmStatic
    fun errorParams(e: Throwable, errorInfo: ErrorInfo?): Array<Any?> {
        val list = ArrayList<Pair<String, Any?>>(3)
        // Entries come in a fixed order: exception_name, description, stack_trace when the printed
        // trace is not empty, and error_code when errorInfo is given.
        list.add(Pair("exception_name", e.javaClass.simpleName))
        list.add(Pair("description", e.message))
        val writer = StringWriter()
        e.printStackTrace(PrintWriter(writer))
        val stackTrace = writer.buffer.toString()
        if (!TextUtils.isEmpty(stackTrace)) {
            PairLists.addPair("stack_trace", stackTrace, list)
        }
        if (errorInfo != null) {
            list.add(Pair("error_code", errorInfo.errorCode))
        }
        val result = arrayOfNulls<Any>(list.size * 2)
        // Keys go to the even slots and values to the odd ones, so four entries give an array of
        // eight, with error_code at index 6 and its code at index 7.
        var valueIndex = 1
        var keyIndex = 0
        for (i in 0 until list.size) {
            val pair = list[i]
            result[keyIndex] = pair.first
            result[valueIndex] = pair.second
            keyIndex += 2
            valueIndex += 2
        }
        return result
    }

    // Follows redirects by hand so that relative locations can be resolved
    @JvmStatic
    fun resolveRedirects(urlString: String): String {
        // Each top-level call starts with a new visited set, so loops are only detected within a
        // single chain.
        return resolveRedirects(urlString, LinkedHashSet())
    }

    private fun resolveRedirects(urlString: String, visited: MutableSet<String>): String {
        // A URL already requested in this chain is returned without requesting it again, and so
        // is the next URL once 20 redirects have been followed, the limit of automatic following.
        if (!visited.add(urlString) || visited.size > 21) {
            return urlString
        }
        val url: URL
        val connection: HttpURLConnection
        try {
            url = URL(urlString)
            connection = url.openConnection() as HttpURLConnection
            // Automatic following is turned off so each hop is handled here, with 500 ms connect
            // and read timeouts.
            connection.instanceFollowRedirects = false
            connection.connectTimeout = 500
            connection.readTimeout = 500
        } catch (e: Throwable) {
            // If the URL cannot be parsed or opened, the input is returned unchanged.
            ConnectionUtils.disconnect(null)
            return urlString
        }
        var result: String
        try {
            // Reading responseCode sends the request; only the listed redirect codes are followed,
            // and any other status returns the current URL.
            when (connection.responseCode) {
                301, 302, 303, 305, 307, 308 -> {
                    val nextUrl = connection.getHeaderField("Location")
                    // A redirect without a usable Location stops the walk at the current URL.
                    if (nextUrl == null || nextUrl.length == 0) {
                        result = url.toString()
                    } else if (IlLL1ILilL_2.IliiL1LliI1i(nextUrl)) {
                        ConnectionUtils.disconnect(connection)
                        result = resolveRedirects(nextUrl, visited)
                    } else if (URI(nextUrl).scheme == null) {
                        var absoluteUrl: String? = null
                        try {
                            val resolved = URL(url, nextUrl).toString()
                            if (resolved.trim { it <= ' ' }.length != 0) {
                                absoluteUrl = resolved
                            }
                        } catch (e: Exception) {
                            // the raw location is returned below
                        }
                        // If resolution fails or gives a blank string, the raw relative location
                        // is returned without being requested.
                        if (absoluteUrl == null) {
                            result = nextUrl
                        } else {
                            ConnectionUtils.disconnect(connection)
                            result = resolveRedirects(absoluteUrl, visited)
                        }
                    } else {
                        // A Location with a scheme that the IlLL1ILilL_2 check above did not
                        // accept is returned as it stands, without being requested.
                        result = nextUrl
                    }
                }
                else -> result = url.toString()
            }
        } catch (e: Throwable) {
            // Any failure while reading the response returns this hop's URL rather than a partial
            // result.
            ConnectionUtils.disconnect(connection)
            return urlString
        }
        ConnectionUtils.disconnect(connection)
        return result
    }
}
