/*
 * Stateless helpers with no shared fields, so each method stands alone. Several append parts in a
 * fixed order to a caller-supplied StringBuilder, which they change in place. Others map small
 * integer codes to values and throw NullPointerException for any code outside the listed cases.
 * The rest release resources by type, split strings, or build one-entry collections.
 */
package app.resources.qualifiers

import decode.AdViewHolder
import pipeline.Element2
import com.chartboost.sdk.impl.xb
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import enummap.JsJoiner
import exception.IoFailure
import registry.ClassRegistration
import org.jetbrains.compose.resources.LanguageQualifier
import org.json.JSONObject
import java.util.Collections
import java.util.concurrent.ForkJoinPool
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlin.text.Regex
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.util.Pair

object SupportUtils {
    /**
     * Tag and message are joined with no separator between them.
     */
    fun logMessage(tag: String, message: String, throwable: Throwable?, code: Int, arg: Any?) {
        xb.a("$tag$message", throwable, code, arg)
    }
    fun toUnmodifiableMap(value: HashMap<Any?, Any?>): Map<Any?, Any?> {
        // Copying into a new HashMap first means later changes to the argument do not show through
        // the returned read-only view.
        return Collections.unmodifiableMap(HashMap(value))
    }
    fun concatDescriptor(first: String, second: Element2, third: String, fourth: KClass<*>): Element2 {
        // Each part contributes its toString form, so a KClass adds text such as "class
        // kotlin.String".
        val descriptor = "$first$second$third$fourth"
        return JsJoiner.create(descriptor)
    }
    fun isValidFlag(samplingRate: Int): Boolean {
        // Codes 1 and 2 give true and 3 and 4 give false. Any other code throws rather than
        // returning false.
        return when (samplingRate) {
            1, 2 -> true
            3 -> false
            4 -> false
            else -> throw NullPointerException()
        }
    }
    fun matchRegex(regex: String, input: String): List<String> {
        // Splits input around each match rather than collecting matches, so "," on "a,b" gives [a,
        // b]. The pattern is compiled on every call.
        val pattern = Regex(regex)
        return pattern.split(input)
    }
    fun appendBoth(first: String, second: String, intermediate: StringBuilder): String {
        // The caller's builder is changed, and the returned text includes anything it already
        // held.
        return intermediate
            .append(first)
            .append(second)
            .toString()
    }
    fun writeJsonProperty(context: ParsingContext, key: String, value: String): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(context, json, key, value)
        return json
    }
    fun addPair(tag: String, message: String, list: ArrayList<Any?>) {
        list.add(Pair(tag, message))
    }
    /**
     * With an empty target, dimension 10, output "w" and format "px" give "w10px". Output comes
     * before dimension despite the parameter order.
     */
    fun appendFormatted(dimension: Int, output: String, format: String, target: StringBuilder): String {
        target.append(output)
            .append(dimension)
            .append(format)
        return target.toString()
    }
    /**
     * Returns nothing, so the result is visible only in builder; for example "(", 1, ",", 2 adds
     * "(1,2".
     */
    fun appendTwoInts(first: Int, second: Int, prefix: String, middle: String, builder: StringBuilder) {
        builder
            .append(prefix)
            .append(first)
            .append(middle)
            .append(second)
    }
    fun closeQuietly(context: AutoCloseable) {
        // Rebinding as Any lets the when test types that are unrelated to the declared parameter
        // type.
        val context: Any = context
        when (context) {
            is AutoCloseable -> context.close()
            is ExecutorService -> {
                val executor = context
                // The common pool is shared and is left running.
                if (executor === ForkJoinPool.commonPool()) return

                var terminated = executor.isTerminated
                if (!terminated) {
                    executor.shutdown()

                    var isInterrupted = false
                    // Waits in one-day steps until the executor reports that it has terminated.
                    while (!terminated) {
                        try {
                            terminated = executor.awaitTermination(1, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            // Only the first interrupt escalates to shutdownNow, and waiting then
                            // continues.
                            if (!isInterrupted) {
                                executor.shutdownNow()
                                isInterrupted = true
                            }
                        }
                    }

                    // Restores the interrupt status that was swallowed above, so callers can still
                    // observe it.
                    if (isInterrupted) Thread.currentThread().interrupt()
                }
            }
            is TypedArray -> context.recycle()
            is MediaMetadataRetriever -> context.release()
            is MediaDrm -> context.release()
            else -> throw IllegalArgumentException()
        }
    }
    fun toBitCount(frameSize: Int): Int {
        // Maps 1, 2 and 3 to 8, 12 and 16; any other size throws.
        return when (frameSize) {
            1 -> 8
            2 -> 12
            3 -> 16
            else -> throw NullPointerException()
        }
    }
    fun createClassMap(kClass: Class<*>, factory: ClassRegistration): HashMap<Class<*>, ClassRegistration> {
        val map = HashMap<Class<*>, ClassRegistration>()
        map[kClass] = factory
        return map
    }
    fun languageSet(language: String): Set<LanguageQualifier> {
        return setOf(
            LanguageQualifier(language),
        )
    }
    fun normalizeCode(codeValue: Int): Int {
        // Returns codes 1 to 4 unchanged and throws for every other value, so it works only as a
        // range check.
        return when (codeValue) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> throw NullPointerException()
        }
    }
    fun findCompressionMethod(codeIndex: Int): Int {
        val compressionCodes = AdViewHolder.values(3)
        // Returns the method whose numeric code equals codeIndex.
        for (value in compressionCodes) {
            // Returns the element itself, not its numeric code, so a codeIndex of 8 returns the
            // element 2. When nothing matches, the loop ends and IoFailure is thrown.
            val numericCode = when (value) {
                1 -> 0
                2 -> 8
                3 -> 99
                else -> throw NullPointerException()
            }
            if (numericCode == codeIndex) return value
        }
        throw IoFailure("Unknown compression method")
    }
    fun prefixWithClassName(message: String, number: Number): String {
        // Uses the runtime class, so 5 yields "java.lang.Integer" followed by message.
        return number.javaClass.name + message
    }
    fun concatWithBuilder(tag: String, message: StringBuilder): String {
        // Builds a new StringBuilder, so message itself is left unmodified.
        return StringBuilder(tag)
            .append(message)
            .toString()
    }
    fun appendIntAndString(messageType: Int, data: String, packetFlags: StringBuilder): String {
        // Data is appended before messageType, the reverse of the parameter order.
        return packetFlags
            .append(data)
            .append(messageType)
            .toString()
    }
    fun appendDifference(valueA: Long, valueB: Long, output: StringBuilder): String {
        // Long subtraction wraps silently at the extremes. For 10 and 3 this appends "7".
        val difference = valueA - valueB
        return output.append(difference).toString()
    }
    fun isEnabledFlag(samplingRate: Int): Boolean {
        // Odd codes 1 and 3 give true and even codes 2 and 4 give false; anything else throws.
        return when (samplingRate) {
            1 -> true
            2 -> false
            3 -> true
            4 -> false
            else -> throw NullPointerException()
        }
    }
    fun appendLong(builder: StringBuilder, step: String, totalDurationInMs: Long, separator: String): String {
        return builder
            .append(step)
            .append(totalDurationInMs)
            .append(separator)
            .toString()
    }
    /**
     * Appends in parameter order with no separators and returns nothing.
     */
    fun appendAll(builder: StringBuilder, method: String, mediaType: String, version: Int, description: String) {
        builder
            .append(method)
            .append(mediaType)
            .append(version)
            .append(description)
    }
    fun formatLocalized(args: Array<Any?>, argumentCount: Int, locale: Locale, intermediate: String, mnemonic: String): String {
        // copyOf truncates or pads with nulls. With three args and argumentCount 2, only two
        // values are passed; with 4, a trailing null is passed. Supplying fewer values than the
        // format's specifiers need throws.
        val output = String.format(locale, intermediate, *args.copyOf(argumentCount))
        return output
    }

}
