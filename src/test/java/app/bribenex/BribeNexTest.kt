package app.bribenex

import app.flow.HintStateFlow
import app.hints.HintCounters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.AppServer
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class BribeNexTest {
    @After
    fun tearDown() {
        AppServer.stop()
    }

    // A bought pack adds its hints, a used hint comes off the total, and the total flow follows
    @Test
    fun boughtHintsAddAndUsedHintsComeOff() {
        AppTestEnv.setUp()
        val start = BribeNex.getTotalHints()
        val usedBefore = BribeNex.getConsumeTips2()

        HintCounters.Buy.amount = 10
        BribeNex.buyTips()
        assertEquals(start + 10, BribeNex.getTotalHints())

        BribeNex.onHintUsed()
        BribeNex.onHintUsed()
        assertEquals(start + 8, BribeNex.getTotalHints())
        assertEquals(usedBefore + 2, BribeNex.getConsumeTips2())
        assertEquals(start + 8, (BribeNex.hintCountFlow.value as HintStateFlow).value)
    }

    // A free user who has used every hint has none left, never a negative count
    @Test
    fun usingMoreThanGrantedLeavesNone() {
        AppTestEnv.setUp()
        repeat(BribeNex.getTotalHints() + 2) { BribeNex.onHintUsed() }
        assertEquals(0, BribeNex.getTotalHints())
    }
}
