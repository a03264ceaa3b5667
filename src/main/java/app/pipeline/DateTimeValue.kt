package app.pipeline

import app.coroutine2.ValueHolder

class DateTimeValue(private var _value: IliLiiIIil.IiiiiI1li, val timeZone: IliLiiIIil.II1LlI1i) : ScriptObject(), ValueHolder {

    override var value: IliLiiIIil.IiiiiI1li
        get() = _value
        set(value) {
            _value = value
        }

    /**
     * Updates the fields of the date-time, reading them as UTC and converting
     * the result to this value's time zone.
     *
     * @param year The new year.
     * @param month The new month.
     * @param day The new day.
     * @param hour The new hour.
     * @param minute The new minute.
     * @param second The new second.
     * @throws IllegalArgumentException if the date-time is invalid.
     */
    fun updateFieldsInZone(
        year: Int = convertToUtc().ILIlLiLl1I.year,
        month: Int = convertToUtc().ILIlLiLl1I.monthValue,
        day: Int = convertToUtc().ILIlLiLl1I.dayOfMonth,
        hour: Int = convertToUtc().ILIlLiLl1I.hour,
        minute: Int = convertToUtc().ILIlLiLl1I.minute,
        second: Int = convertToUtc().ILIlLiLl1I.second
    ) {
        // Nano-of-second is not a parameter, so the current fraction of a second is carried over
        // unchanged.
        val nanoOfSecond = _value.ILIlLiLl1I.nano

        // Out-of-range fields, such as month 13 or February 30, make LocalDateTime.of throw;
        // callers get the documented IllegalArgumentException instead.
        val newUtcDateTime = try {
            java.time.LocalDateTime.of(
                year, month, day, hour, minute, second, nanoOfSecond
            )
        } catch (e: java.time.DateTimeException) {
            throw IllegalArgumentException(e)
        }

        val newLocalValue = IliLiiIIil.IiiiiI1li(newUtcDateTime)
        // Order matters: the new fields are first paired with the zone that convertToUtc calls
        // utcTimeZone, and only then converted into timeZone.
        val newUtcValue = i1LLl11l.IlLL11iiiIlLL_2.iILlIl1IilI1i(newLocalValue, IliLiiIIil.II1LlI1i.i1iL1ILlll1lL)

        _value = i1LLl11l.IlLL11iiiIlLL_2.IlILI1li(newUtcValue, timeZone)
    }

    /**
     * Updates the fields of the date-time, keeping the same timezone.
     *
     * @param year The new year.
     * @param month The new month.
     * @param day The new day.
     * @param hour The new hour.
     * @param minute The new minute.
     * @param second The new second.
     * @throws IllegalArgumentException if the date-time is invalid.
     */
    fun updateFields(
        year: Int = _value.ILIlLiLl1I.year,
        month: Int = _value.ILIlLiLl1I.monthValue,
        day: Int = _value.ILIlLiLl1I.dayOfMonth,
        hour: Int = _value.ILIlLiLl1I.hour,
        minute: Int = _value.ILIlLiLl1I.minute,
        second: Int = _value.ILIlLiLl1I.second
    ) {
        val nanoOfSecond = _value.ILIlLiLl1I.nano

        val updatedDate = try {
            java.time.LocalDateTime.of(
                year, month, day, hour, minute, second, nanoOfSecond
            )
        } catch (e: java.time.DateTimeException) {
            throw IllegalArgumentException(e)
        }

        // Fields are stored as given with no conversion; timeZone is a val, so it stays the same.
        _value = IliLiiIIil.IiiiiI1li(updatedDate)
    }

    /**
     * Converts the date-time to UTC.
     *
     * @return The date-time in UTC.
     */
    fun convertToUtc(): IliLiiIIil.IiiiiI1li {
        val utcTimeZone = IliLiiIIil.II1LlI1i.i1iL1ILlll1lL
        // When timeZone already equals that zone, the stored value itself is returned without any
        // conversion call.
        return if (timeZone != utcTimeZone) {
            val localValue = i1LLl11l.IlLL11iiiIlLL_2.iILlIl1IilI1i(value, timeZone)
            i1LLl11l.IlLL11iiiIlLL_2.IlILI1li(localValue, utcTimeZone)
        } else {
            value
        }
    }

    /**
     * Returns the string form of the stored date-time.
     *
     * @return The date-time as a string.
     */
    override fun toString(): String {
        return this.value.toString()
    }
}
