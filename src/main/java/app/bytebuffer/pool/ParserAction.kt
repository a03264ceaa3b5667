/*
 * Bundles many single-argument callbacks into one class, and invoke picks the branch by number.
 * Each branch casts p1 to the type it expects, so a wrong argument throws ClassCastException. Any
 * unmatched number, including a negative one, lands in the else branch. Most branches add steps to
 * a date, time or UTC-offset builder and return Unit; the others return a string or another
 * function's result. Several branches create further ParserAction objects and pass them to
 * iLIIL1IiL1i_2 helpers, so numbers chain: 3 uses 4 and 5, 6 uses 7 and 8, 8 uses 9, 15 reaches
 * 18, 19, 10 and 13, and 17 reaches 20, 21, 11, 12 and 14.
 */
package app.bytebuffer.pool

import com.facebook.appevents.iLIIL1IiL1i_2
import formatstructure.BasicFormatStructure
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.vector.xmldom.Element
import yearmonth.AbstractDateBuilder
import yearmonth.AbstractTimeBuilder
import yearmonth.DateBuilder
import yearmonth.DateFormats
import yearmonth.DateTimeBuilder
import yearmonth.FormatBuilder
import yearmonth.FractionalSecondDirective
import yearmonth.HourDirective
import yearmonth.LocalDateFormat
import yearmonth.LocalTimeFormat
import yearmonth.MinuteDirective
import yearmonth.Padding
import yearmonth.SecondDirective
import yearmonth.TimeBuilder
import yearmonth.TimeFormats
import yearmonth.UtcOffsetBuilder
import yearmonth.YearMonthBuilder

// 多个单参数回调共用一个类，按 number 分派（主要是日期时间格式的构建步骤）
class ParserAction(@JvmField val number: Int) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        when (number) {
            0 -> {
                val holder = p1 as ValueHolder
                return holder.value.toString()
            }
            1 -> {
                // 年月日，无分隔符
                val builder = p1 as DateBuilder
                // Fields are added in this order, with no separator call between them.
                builder.year()
                builder.monthNumber()
                builder.day()
                return Unit
            }
            2 -> {
                // 年-月-日
                val builder = p1 as DateBuilder
                builder.year()
                // '-' goes to iLIIL1IiL1i_2.iilIilLll after year and again after month; every
                // single-character separator in this class uses that same call.
                iLIIL1IiL1i_2.iilIilLll(builder, '-')
                builder.monthNumber()
                iLIIL1IiL1i_2.iilIilLll(builder, '-')
                builder.day()
                return Unit
            }
            3 -> {
                // 日期，'T' 或 't'，时间
                val builder = p1 as DateTimeBuilder
                val dateFormat = DateFormats.isoDate.value
                // The same builder is cast to AbstractDateBuilder here and to AbstractTimeBuilder
                // below, so it must implement both.
                val dateBuilder = builder as AbstractDateBuilder
                // The date structure is added only when isoDate holds a LocalDateFormat; otherwise
                // this step adds nothing for the date part.
                if (dateFormat is LocalDateFormat) {
                    dateBuilder.addDateFormatStructure(dateFormat.actualFormat)
                }
                // ParserAction(4) goes in the array and ParserAction(5) as the last argument; they
                // supply 't' and 'T' respectively.
                iLIIL1IiL1i_2.I1ilLlllLLLL(builder, arrayOf<Function1<Any, Any>>(ParserAction(4)), ParserAction(5))
                // Unlike the date part, this cast is unconditional and throws if isoTime is not a
                // LocalTimeFormat.
                val timeFormat = TimeFormats.isoTime.value as LocalTimeFormat
                val timeBuilder = builder as AbstractTimeBuilder
                timeBuilder.addTimeFormatStructure(timeFormat.actualFormat)
                return Unit
            }
            4 -> {
                val builder = p1 as DateTimeBuilder
                iLIIL1IiL1i_2.iilIilLll(builder, 't')
                return Unit
            }
            5 -> {
                val builder = p1 as DateTimeBuilder
                iLIIL1IiL1i_2.iilIilLll(builder, 'T')
                return Unit
            }
            6 -> {
                // 时:分，秒可选
                val builder = p1 as TimeBuilder
                val padding = Padding.ZERO
                val structureBuilder = builder as AbstractTimeBuilder
                structureBuilder.addTimeFormatStructure(BasicFormatStructure(HourDirective(padding)))
                iLIIL1IiL1i_2.iilIilLll(builder, ':')
                structureBuilder.addTimeFormatStructure(BasicFormatStructure(MinuteDirective(padding)))
                // ParserAction(7) goes in the array and ParserAction(8) last; 7 adds nothing,
                // while 8 adds the seconds part.
                iLIIL1IiL1i_2.I1ilLlllLLLL(builder, arrayOf<Function1<Any, Any>>(ParserAction(7)), ParserAction(8))
                return Unit
            }
            7 -> {
                // Only checks the argument type; nothing is added to the builder.
                p1 as TimeBuilder
                return Unit
            }
            8 -> {
                // :秒，小数部分可选
                val builder = p1 as TimeBuilder
                iLIIL1IiL1i_2.iilIilLll(builder, ':')
                val padding = Padding.ZERO
                val structureBuilder = builder as AbstractTimeBuilder
                structureBuilder.addTimeFormatStructure(BasicFormatStructure(SecondDirective(padding)))
                // An empty string and ParserAction(9) go to I1Ill11L; 9 passes '.' to iilIilLll
                // and adds the fractional-second directive.
                iLIIL1IiL1i_2.I1Ill11L(builder, "", ParserAction(9))
                return Unit
            }
            9 -> {
                val builder = p1 as TimeBuilder
                iLIIL1IiL1i_2.iilIilLll(builder, '.')
                (builder as AbstractTimeBuilder)
                    .addTimeFormatStructure(BasicFormatStructure(FractionalSecondDirective()))
                return Unit
            }
            10 -> {
                // 时差 时:分，秒可选
                val builder = p1 as UtcOffsetBuilder
                // Layout is hours, ':', minutes, then, through I1Ill11L with ParserAction(13), a
                // ':' and seconds.
                builder.offsetHours()
                iLIIL1IiL1i_2.iilIilLll(builder, ':')
                builder.offsetMinutesOfHour()
                iLIIL1IiL1i_2.I1Ill11L(builder, "", ParserAction(13))
                return Unit
            }
            11 -> {
                // 时差 时，分和秒可选，无分隔符
                val builder = p1 as UtcOffsetBuilder
                builder.offsetHours()
                // No separator calls here: 11 hands 12 to i1l1I1ili1li, 12 adds minutes and hands
                // 14 on the same way, and 14 adds seconds.
                iLIIL1IiL1i_2.i1l1I1ili1li(builder, ParserAction(12))
                return Unit
            }
            12 -> {
                val builder = p1 as UtcOffsetBuilder
                builder.offsetMinutesOfHour()
                iLIIL1IiL1i_2.i1l1I1ili1li(builder, ParserAction(14))
                return Unit
            }
            13 -> {
                val builder = p1 as UtcOffsetBuilder
                iLIIL1IiL1i_2.iilIilLll(builder, ':')
                builder.offsetSecondsOfMinute()
                return Unit
            }
            14 -> {
                val builder = p1 as UtcOffsetBuilder
                builder.offsetSecondsOfMinute()
                return Unit
            }
            15 -> {
                val builder = p1 as UtcOffsetBuilder
                // 18 adds the literal "z"; 19 passes "Z" and ParserAction(10) to I1Ill11L, which
                // leads into branch 10's layout.
                iLIIL1IiL1i_2.I1ilLlllLLLL(builder, arrayOf<Function1<Any, Any>>(ParserAction(18)), ParserAction(19))
                return Unit
            }
            16 -> {
                val builder = p1 as UtcOffsetBuilder
                // Hours and minutes are added with no separator call between them.
                builder.offsetHours()
                builder.offsetMinutesOfHour()
                return Unit
            }
            17 -> {
                val builder = p1 as UtcOffsetBuilder
                // Same shape as 15, but 21 leads into the separator-free branch 11 instead of 10.
                iLIIL1IiL1i_2.I1ilLlllLLLL(builder, arrayOf<Function1<Any, Any>>(ParserAction(20)), ParserAction(21))
                return Unit
            }
            18 -> {
                val builder: FormatBuilder = p1 as UtcOffsetBuilder
                // This adds only lowercase "z"; the uppercase "Z" is passed in by 19 and 21.
                builder.chars("z")
                return Unit
            }
            19 -> {
                val builder = p1 as UtcOffsetBuilder
                iLIIL1IiL1i_2.I1Ill11L(builder, "Z", ParserAction(10))
                return Unit
            }
            20 -> {
                val builder: FormatBuilder = p1 as UtcOffsetBuilder
                builder.chars("z")
                return Unit
            }
            21 -> {
                val builder = p1 as UtcOffsetBuilder
                iLIIL1IiL1i_2.I1Ill11L(builder, "Z", ParserAction(11))
                return Unit
            }
            22 -> {
                // 年-月
                val builder = p1 as YearMonthBuilder
                // Year, '-', month, with no day field.
                builder.year()
                iLIIL1IiL1i_2.iilIilLll(builder, '-')
                builder.monthNumber()
                return Unit
            }
            23 -> {
                // 每行前加四个空格缩进；空白行只补足到缩进长度
                var line = p1 as String
                // Trace: "foo" becomes "    foo", "  " becomes "    ", and a blank line of four or
                // more characters is returned unchanged.
                if (line.isBlank()) {
                    if (line.length < 4) {
                        line = "    "
                    }
                } else {
                    line = "    " + line
                }
                return line
            }
            24 -> {
                // Turns any CharSequence, such as a StringBuilder, into a String.
                val sequence = p1 as CharSequence
                return sequence.toString()
            }
            // Branches 25 to 27 and the else branch only cast p1 to ZipEntry, ResourceItem or
            // Element and return what the called function returns.
            25 -> return ResourceFileSystem.i1lLLiILI(p1 as ZipEntry)
            26 -> return okio.internal.i1iL1ILlll1lL(p1 as ZipEntry)
            27 -> return org.jetbrains.compose.resources.i1iL1ILlll1lL(p1 as ResourceItem)
            else -> return org.jetbrains.compose.resources.vector.i1lLLiILI(p1 as Element)
        }
    }
}
