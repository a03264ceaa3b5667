/*
 * Turns a parsed intermediate into a YearMonth for the given format, requiring that both the year
 * and monthNumber fields were parsed and converting each to Int.
 */
package yearmonth

import calendar.YearMonth
import sizing.IntermediateValue

class YearMonthConverter(actualFormat: PaddingTypes.FormatSpec) : AnimationTicker() {
    override val format: PaddingTypes.FormatSpec = actualFormat

    override val intermediateFormat: IntermediateValue get() = ArgChecks.intermediateFormat

    override fun toYearMonth(intermediate: IntermediateValue): YearMonth {
        // Any other intermediate type throws ClassCastException.
        val i = intermediate as YearMonthIntermediate
        return YearMonth(
            ArgChecks.requireParsedField(i.year, "year").toInt(),
            ArgChecks.requireParsedField(i.monthNumber, "monthNumber").toInt(),
        )
    }
}
