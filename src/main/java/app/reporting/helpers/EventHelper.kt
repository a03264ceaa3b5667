/*
 * Groups unrelated helpers in an object with no fields. Some build and stamp ReportingEvent
 * objects from an Ad. Others write pairs into maps or append to a StringBuilder and return its
 * full contents. Parsers turn SVG unit and gradient-spread names into 1-based codes. Since nothing
 * is stored here, the helpers can be called in any order.
 */
package app.reporting.helpers

import candidates.Candidate
import com.explorestack.protobuf.StringValue
import filters.Filter
import io.bidmachine.media3.common.IlLL1ILilL_2
import io.bidmachine.media3.common.ilLLiIilIIl
import io.bidmachine.media3.common.util.Iililli1lI
import io.bidmachine.media3.common.util.i1lLLiILI_2
import io.bidmachine.media3.extractor.iILlIl1IilI1i_2
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics
import net.pubnative.lite.sdk.analytics.ReportingEvent
import net.pubnative.lite.sdk.models.Ad
import okio.Path
import org.xml.sax.Attributes
import primitives.PrimitiveValues
import svg.SvgAttribute
import values.PrimitiveValue
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

object EventHelper {

    /**
     * Only eventType is set, and every other field keeps the ReportingEvent default until
     * copyAdIds and populateEventMeta fill it.
     */
    fun createEvent(event: String): ReportingEvent {
        val reportingEvent = ReportingEvent()
        reportingEvent.eventType = event
        return reportingEvent
    }

    fun copyAdIds(ad: Ad, reportingEvent: ReportingEvent) {
        // The ad's session id is stored as the event's impression id.
        reportingEvent.impId = ad.sessionId
        reportingEvent.campaignId = ad.campaignId
        reportingEvent.configId = ad.configId
    }

    fun populateEventMeta(reportingEvent: ReportingEvent, adFormat: String?, platform: String?) {
        // The timestamp is wall-clock epoch milliseconds read at call time, so calling this late
        // shifts the recorded time.
        reportingEvent.timestamp = System.currentTimeMillis()
        reportingEvent.adFormat = adFormat
        reportingEvent.platform = platform
    }

    fun wrapIntoOutput(value: ilLLiIilIIl, output: iILlIl1IilI1i_2) {
        output.IIILLlIi1IilI(IlLL1ILilL_2(value))
    }

    fun mergeStringValues(base: StringValue, other: StringValue): StringValue {
        // Fields set in other override those in base, and buildPartial returns without the
        // initialization check that build would run.
        return StringValue.newBuilder(base).mergeFrom(other).buildPartial()
    }

    fun attributeOrdinal(attributes: Attributes, index: Int): Int {
        // The result is an enum ordinal, so reordering SvgAttribute's constants changes every
        // value returned here.
        return SvgAttribute.fromName(attributes.getLocalName(index)).ordinal
    }

    fun reportWithNumber(number: Int, prefix: String) {
        i1lLLiILI_2.Il1iIlL1L(StringBuilder(prefix).append(number).toString())
    }

    /**
     * The list is written through its toString, e.g. [1, 2], and the returned string includes
     * whatever the builder held before.
     */
    fun appendListAndSuffix(builder: StringBuilder, list: List<*>, suffix: String): String {
        builder.append(list)
        builder.append(suffix)
        return builder.toString()
    }

    fun putBoth(map: HashMap<String, Int?>, key: String, value: Int?, number: Int, otherKey: String) {
        // If key equals otherKey, the second write wins and the map holds number.
        map[key] = value
        map[otherKey] = number
    }

    fun parseGradientSpread(name: String?): Int {
        if (name == null) {
            throw NullPointerException("Name is null")
        }
        // Matching is case-sensitive, giving pad 1, reflect 2 and repeat 3, so Pad throws
        // IllegalArgumentException.
        return when (name) {
            "pad" -> 1
            "reflect" -> 2
            "repeat" -> 3
            else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread." + name)
        }
    }

    // Stores the same value under both keys and hands back the unrelated result.
    fun putSameValue(value: Int, map: HashMap<String, Int>, key: String, result: Int, otherKey: String): Int? {
        map[key] = value
        map[otherKey] = value
        return result
    }

    fun checkAndAccept(
        filter: Filter?,
        filterName: String,
        candidate: Candidate?,
        candidateName: String,
        target: Candidate
    ): Boolean {
        // Each check throws NullPointerException naming the given parameter, so filterName and
        // candidateName should be the parameter names. candidate is only checked and never passed
        // to accepts.
        Intrinsics.checkNotNullParameter(filter, filterName)
        Intrinsics.checkNotNullParameter(candidate, candidateName)
        return filter!!.accepts(target)
    }

    fun floatPrimitive(value: Float): PrimitiveValue {
        return PrimitiveValues.of(value)
    }

    fun applyToEach(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        // Called once per argument, in argument order.
        Iililli1lI.ILILilI1l1ll(first)
        Iililli1lI.ILILilI1l1ll(second)
        Iililli1lI.ILILilI1l1ll(third)
        Iililli1lI.ILILilI1l1ll(fourth)
        Iililli1lI.ILILilI1l1ll(fifth)
    }

    fun putStringAndNumber(key: String, value: String, map: MutableMap<String, String>, otherKey: String, number: Int) {
        map[key] = value
        map[otherKey] = number.toString()
    }

    fun childFqName(identifier: String, message: String, parent: FqName): FqName {
        val name = Name.identifier(identifier)
        // message is used only as the error text if Name.identifier returns null.
        Intrinsics.checkNotNullExpressionValue(name, message)
        return parent.child(name)
    }

    fun scaledDifference(a: Float, b: Float, c: Float, d: Float): Float {
        // For example, a=2, b=3, c=10, d=0.5 gives (10 - 6) * 0.5 = 2.
        return (c - a * b) * d
    }

    // Accepts only the codes 1..5 and returns them unchanged.
    fun requireKnownCode(code: Int): Int {
        // Codes outside 1..5, such as 0 or 6, throw NullPointerException rather than
        // IllegalArgumentException.
        return when (code) {
            1, 2, 3, 4, 5 -> code
            else -> throw NullPointerException()
        }
    }

    fun prefixPath(path: Path, prefix: String): String {
        return StringBuilder(prefix).append(path).toString()
    }

    fun parseUnit(name: String?): Int {
        if (name == null) {
            throw NullPointerException("Name is null")
        }
        // Case-sensitive names map to 1..9 in this order, e.g. mm gives 6, and only the
        // spelled-out percent gives 9.
        return when (name) {
            "px" -> 1
            "em" -> 2
            "ex" -> 3
            "in" -> 4
            "cm" -> 5
            "mm" -> 6
            "pt" -> 7
            "pc" -> 8
            "percent" -> 9
            else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit." + name)
        }
    }

    fun appendNumberAndSuffix(number: Int, suffix: String, builder: StringBuilder): String {
        builder.append(number)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendHex(number: Int, builder: StringBuilder): String {
        // Integer.toHexString gives lowercase digits without padding and treats negatives as
        // unsigned, so -1 appends ffffffff and 255 appends ff.
        builder.append(Integer.toHexString(number))
        return builder.toString()
    }

    fun concatNumber(number: Int, prefix: String): String {
        return StringBuilder(prefix).append(number).toString()
    }

    fun intPrimitive(value: Int): PrimitiveValue {
        return PrimitiveValues.of(value)
    }
}
