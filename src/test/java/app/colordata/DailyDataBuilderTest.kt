package app.colordata

import app.cache.ContentRepository
import com.melnelia.framework.ApplicationBase
import com.melnelia.shared.data.model.DailyData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationBase::class)
class DailyDataBuilderTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
    }

    // Calendar: the newest picture is today's, and each new month starts with a header item
    @Test
    fun firstPageHasTodayThenMonthHeaders() = runBlocking {
        val items = DailyData.buildDailyData(ContentRepository.getDailyList(), true)
        assertEquals(listOf("cat_face", "month_2025_DECEMBER", "fish", "tulip", "month_2025_NOVEMBER", "blocks"), items.map { it.paintId })
        assertEquals(true, items[0].isToday)
        assertEquals(listOf(false, true, false, false, true, false), items.map { it.isMonth })
        assertEquals(listOf(0, 1), items.filter { it.paintId in setOf("fish", "tulip") }.map { it.dayInMonthIndex })
    }

    // A later page continues the month of the last one: no header when the month is unchanged
    @Test
    fun laterPageContinuesTheMonth() = runBlocking {
        val daily = ContentRepository.getDailyList()
        DailyData.buildDailyData(daily.take(2), true)
        val next = DailyData.buildDailyData(daily.drop(2), false)
        assertEquals(listOf("tulip", "month_2025_NOVEMBER", "blocks"), next.map { it.paintId })
    }
}
