/*
 * Turns a list of ColorBean into flat DailyData rows, inserting a month header row before the
 * first item of each new month. Month tracking and counters live in shared fields on DailyData
 * (lastMonth, monthIndex, dayIndex). With clearIndex false, a call continues the previous call's
 * months and numbering. clearIndex true resets those fields and makes the first bean a "today"
 * row. Each bean's attribute entity comes from ColorAttributeManager.findOrCreateColorAttribute.
 */
package app.colordata

import app.colordb.open.ColorAttributeManager
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import com.melnelia.shared.data.model.DailyData
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.KSerializer

open class DailyDataBuilder {
    suspend fun buildDailyData(
        sourceData: List<ColorBean>?,
        clearIndex: Boolean
    ): List<DailyData> {
        // Null or empty input returns early, leaving the shared counters untouched.
        if (sourceData.isNullOrEmpty()) {
            return emptyList()
        }
        if (clearIndex) {
            DailyData.lastMonth = -1
            DailyData.monthIndex = 0
        }
        val result = ArrayList<DailyData>()
        for (index in sourceData.indices) {
            val bean = sourceData[index]
            // onlineDate is taken as epoch seconds and converted in the device's default zone, so
            // month boundaries follow that zone.
            val date = Instant.fromEpochSeconds(bean.onlineDate, 0L)
                .toLocalDateTime(TimeZone.currentSystemDefault())
                .date
            val year = date.year
            // 月份从 0 开始
            val month = date.month.number - 1
            val day = date.dayOfMonth
            val entity = ColorAttributeManager.findOrCreateColorAttribute(bean.paintId)
            // An entity with no original value gets 2 before it is attached to the row.
            if (!entity.hasOriginal()) {
                entity.original = 2
            }
            // The today row does not set lastMonth. So after a reset, item 1 still gets a header
            // even when it shares item 0's month.
            if (clearIndex && index == 0) {
                // 第一项作为今天
                val data = DailyData(bean.paintId, bean, entity)
                data.year = year
                data.month = month
                data.day = day
                data.isMonth = false
                data.isToday = true
                data.position = 0
                result.add(data)
            } else {
                // 月份变化时先插入月份标题项
                if (month != DailyData.lastMonth) {
                    DailyData.lastMonth = month
                    DailyData.dayIndex = 0
                    // The header id embeds the Month enum name, giving an id like
                    // "month_<year>_MARCH". Its day is the day of the first bean in that month.
                    val header = DailyData(
                        "month_${date.year}_${date.month}",
                        ColorBean(),
                        ColorAttributeEntity()
                    )
                    header.year = year
                    header.month = month
                    header.day = day
                    header.isMonth = true
                    header.isToday = false
                    // Headers are numbered 0, 1, 2 across calls until the next reset.
                    header.position = DailyData.monthIndex++
                    result.add(header)
                }
                val data = DailyData(bean.paintId, bean, entity)
                data.year = year
                data.month = month
                data.day = day
                data.isMonth = false
                data.isToday = false
                // position is the index in sourceData, not in result. For the input today, A, B,
                // the result is today, header, A, B, so A has position 1 but sits at result index
                // 2.
                data.position = index
                // Counts from 0 within each month, because every header resets dayIndex.
                data.dayInMonthIndex = DailyData.dayIndex++
                result.add(data)
            }
        }
        return result
    }

    /**
     * Returns DailyDataSerializer. This is independent of the builder's counters.
     */
    fun serializer(): KSerializer<*> = DailyDataSerializer
}
