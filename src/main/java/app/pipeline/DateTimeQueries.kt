/*
 * Answers one date or time query about the engine's current date value and returns it wrapped for
 * the script side, picking the query by the integer field. Calls enter through invoke, which makes
 * a fresh instance with the same field, binds the engine and runs invokeSuspend at once. Most
 * branches start from HexEncoder.dateTimeOf(engine). Some convert it to UTC first, some read the
 * stored wall-clock fields directly, and some resolve it against its time zone to reach an
 * absolute moment. The last two branches read engine.thisValue() instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.pipeline

import app.coroutine2.SuspendEngine
import app.reporting.helpers.EventHelper
import calendar.WeekDay
import calendar.ZoneOffsetHolder
import kotlin.coroutines.Continuation as Continuation2
import conversion.CacheAccess
import datetime.HexEncoder
import enummap.JsJoiner
import functions.TriFunction
import kotlin.throwOnFailure
import java.time.Instant
import suspending.SuspendBlock
import timing.TimeUnitEnum
import timing.toDuration

// Each instance answers one date/time query, selected by [field].
class DateTimeQueries(arity: Int, completion: Continuation2<Any?>, val field: Int) :
    SuspendBlock(arity, completion), TriFunction<SuspendEngine, List<*>, Continuation2<Any?>, Any?> {

    /**
     * Set by invoke before invokeSuspend runs, so invokeSuspend must not be called on an instance
     * that invoke did not create, or reading this property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var engine: SuspendEngine

    /**
     * The receiver acts only as a template that supplies field. args is never read, and the new
     * instance owns the given continuation, so concurrent calls do not share engine state.
     */
    override fun invoke(engine: SuspendEngine, args: List<*>, continuation: Continuation2<Any?>): Any? {
        val query = DateTimeQueries(3, continuation, field)
        query.engine = engine
        return query.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Rethrows if result carries a failure, so a failed resumption never reaches the branches
        // below.
        result.throwOnFailure()
        return when (field) {
            // Resolves the stored value in its own time zone to an absolute moment and returns
            // whole epoch seconds.
            0 -> {
                val dateTime = HexEncoder.dateTimeOf(engine)
                val moment = CacheAccess.resolve(dateTime.value, dateTime.timeZone)
                val l = moment.toEpochSecond()
                JsJoiner.toJsValue(l)
            }

            // Returns the zone's UTC offset in minutes, taken at the resolved moment so
            // daylight-saving rules apply. For example, +05:30 is 19800 seconds, giving 330, and
            // -03:30 gives -210 because integer division truncates toward zero.
            1 -> {
                val zoneId = HexEncoder.dateTimeOf(engine).timeZone
                val epochInstant = run {
                    val dateTime = HexEncoder.dateTimeOf(engine)
                    CacheAccess.resolve(dateTime.value, dateTime.timeZone)
                }
                // Rebuilds a java.time Instant from the seconds and nanos parts, so the zone rules
                // look up the offset at the exact moment.
                val offset = zoneId.zoneId.rules.getOffset(
                    Instant.ofEpochSecond(
                        epochInstant.seconds,
                        epochInstant.nanos.toLong()
                    )
                )
                ZoneOffsetHolder(offset)
                EventHelper.boxInteger(offset.totalSeconds / 60)
            }

            // Branches 2 to 9 convert to UTC first, so the day, hour and similar fields can differ
            // from the stored wall-clock values near midnight.
            2 -> {
                val localDateTime = HexEncoder.dateTimeOf(engine).convertToUtc().dateTime
                EventHelper.boxInteger(localDateTime.dayOfMonth)
            }

            3 -> {
                // ISO dayOfWeek runs from 1 for Monday to 7 for Sunday, so subtracting 1 gives an
                // index from 0 to 6. The next step maps ordinal 6 to 0 and every other ordinal n
                // to n+1.
                val weekDay = WeekDay.ALL[
                    HexEncoder.dateTimeOf(engine).convertToUtc().dateTime.dayOfWeek.value - 1
                ]
                EventHelper.boxInteger((weekDay.ordinal + 1) % 7)
            }

            4 -> {
                val localDateTime = HexEncoder.dateTimeOf(engine).convertToUtc().dateTime
                EventHelper.boxInteger(localDateTime.year)
            }

            5 -> {
                val localDateTime = HexEncoder.dateTimeOf(engine).convertToUtc().dateTime
                EventHelper.boxInteger(localDateTime.hour)
            }

            6 -> {
                val localDateTime = HexEncoder.dateTimeOf(engine).convertToUtc().dateTime
                // Nano-of-second, so the value lies in 0..999,999,999 and never includes whole
                // seconds.
                val duration = localDateTime.nano.toDuration(TimeUnitEnum.NANOSECONDS)
                val long = duration.toNanos()
                JsJoiner.toJsValue(long)
            }

            7 -> {
                val localDateTime = HexEncoder.dateTimeOf(engine).convertToUtc().dateTime
                EventHelper.boxInteger(localDateTime.minute)
            }

            8 -> {
                val offset = HexEncoder.dateTimeOf(engine).convertToUtc().zoneOffset()
                EventHelper.boxInteger(JsJoiner.toJsObject(offset))
            }

            9 -> {
                val localDateTime = HexEncoder.dateTimeOf(engine).convertToUtc().dateTime
                EventHelper.boxInteger(localDateTime.second)
            }

            // Branches 10 onward skip convertToUtc and report the stored fields in the value's own
            // zone.
            10 -> {
                EventHelper.boxInteger(HexEncoder.dateTimeOf(engine).value.dateTime.dayOfMonth)
            }

            11 -> {
                val weekDay = WeekDay.ALL[
                    HexEncoder.dateTimeOf(engine).value.dateTime.dayOfWeek.value - 1
                ]
                EventHelper.boxInteger((weekDay.ordinal + 1) % 7)
            }

            12 -> {
                val string = HexEncoder.dateTimeOf(engine).value.date().toString()
                JsJoiner.toJsString(string)
            }

            13 -> {
                val string = HexEncoder.dateTimeOf(engine).value.date().toString()
                JsJoiner.toJsString(string)
            }

            14 -> {
                val string = HexEncoder.dateTimeOf(engine).value.time().toString()
                JsJoiner.toJsString(string)
            }

            15 -> {
                val string = HexEncoder.dateTimeOf(engine).value.time().toString()
                JsJoiner.toJsString(string)
            }

            16 -> {
                val string = HexEncoder.dateTimeOf(engine).value.toString()
                JsJoiner.toJsString(string)
            }

            17 -> {
                EventHelper.boxInteger(HexEncoder.dateTimeOf(engine).value.dateTime.year)
            }

            18 -> {
                // Converts to UTC before formatting, unlike the neighbouring string branches.
                val string = HexEncoder.dateTimeOf(engine).convertToUtc().toString()
                JsJoiner.toJsString(string)
            }

            19 -> {
                val string = HexEncoder.dateTimeOf(engine).value.toString()
                JsJoiner.toJsString(string)
            }

            20 -> {
                val dateTime = HexEncoder.dateTimeOf(engine)
                val moment = CacheAccess.resolve(dateTime.value, dateTime.timeZone)
                val l = moment.toEpochSecond()
                JsJoiner.toJsValue(l)
            }

            21 -> {
                EventHelper.boxInteger(HexEncoder.dateTimeOf(engine).value.dateTime.year)
            }

            22 -> {
                val localDateTime = HexEncoder.dateTimeOf(engine).value.dateTime
                EventHelper.boxInteger(localDateTime.hour)
            }

            23 -> {
                val localDateTime = HexEncoder.dateTimeOf(engine).value.dateTime
                val duration = localDateTime.nano.toDuration(TimeUnitEnum.NANOSECONDS)
                val long = duration.toNanos()
                JsJoiner.toJsValue(long)
            }

            24 -> {
                val localDateTime = HexEncoder.dateTimeOf(engine).value.dateTime
                EventHelper.boxInteger(localDateTime.minute)
            }

            25 -> {
                val offset = HexEncoder.dateTimeOf(engine).value.zoneOffset()
                EventHelper.boxInteger(JsJoiner.toJsObject(offset))
            }

            26 -> {
                val localDateTime = HexEncoder.dateTimeOf(engine).value.dateTime
                EventHelper.boxInteger(localDateTime.second)
            }

            27 -> {
                // Timestamp and date receivers are replaced by their epoch value. Any other
                // receiver is returned unchanged.
                var value = engine.thisValue()
                if (value is TimestampValue) {
                    value = JsJoiner.toJsValue(value.epoch)
                } else if (value is DateValue) {
                    value = JsJoiner.toJsValue(value.epoch)
                }
                value
            }

            else -> {
                // Reached by every field outside 0..27, including negative ones. Any receiver that
                // is not a BooleanHolder yields false.
                val value = engine.thisValue()
                if (value !is BooleanHolder) {
                    BooleanValue(false)
                } else {
                    BooleanValue(value.booleanValue())
                }
            }
        }
    }
}
