/*
 * Exercises BitmapColorInfoAdapter as a ColoringState over a small in-memory picture. Fake regions
 * and a fake ColorDetail feed it, and fill() colours regions by index through colorInfos. The
 * tests then read group completion, the ranking of unfinished groups, the next offered group and
 * the whole-picture percentage. Each test builds its own adapter, so no state is shared between
 * tests.
 */
package app.coloring.state

import app.bitmap.BitmapColorInfoAdapter
import com.melnelia.color.model.ColoredInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ColoringStateTest {

    private data class Region(override val groupIndex: Int, override val index: Int) : ColorItem {
        override val textSize: Float get() = 12f
    }

    private class Picture(regions: List<Region>) : ColorDetail {
        override val uid = "p1"
        override val width = 100
        override val height = 100
        override val colorList: ArrayList<*> = ArrayList(regions)
        /**
         * groupBy keeps first-appearance order, so for state() groupList holds groups 0, 1 and 2
         * in that order.
         */
        override val groupList: ArrayList<*> = ArrayList(regions.groupBy { it.groupIndex }.values.toList())
    }

    // group 0 has regions 0..2, group 1 has regions 3..4, group 2 has region 5..7 (8 regions)
    private fun state() = BitmapColorInfoAdapter(
        Picture(listOf(0, 0, 0, 1, 1, 2, 2, 2).mapIndexed { i, g -> Region(g, i) })
    )

    /**
     * Every fill uses the same colour, so only the region indices matter to the checks.
     */
    private fun fill(state: ColoringState, vararg indices: Int) =
        state.colorInfos(ArrayList(indices.map { ColoredInfo(it, 0xFF0000) }))

    @Test
    fun fillingAGroupCompletesItAndMovesTheRankOn() {
        val state = state()
        state.currentGroup = state.findNextGroup()
        assertEquals(0, state.currentGroup!!.groupIndex)

        fill(state, 0, 1)
        assertFalse(state.findGroupByIndex(0)!!.isComplete())
        // getCurrentItems lists the current group's uncoloured regions; of 0..2 only region 2 is
        // left.
        assertEquals(listOf(2), state.getCurrentItems().map { it.index })

        fill(state, 2)
        assertTrue(state.findGroupByIndex(0)!!.isComplete())
        assertEquals(listOf(1, 2), state.rankedItems.map { it.groupIndex })
        // the finished group left the ranking, so the next one is offered
        assertEquals(1, state.findNextGroup()!!.groupIndex)
        assertTrue(state.isIndexColored(2))
        assertFalse(state.isIndexColored(3))
    }

    @Test
    fun progressTruncatesShowsAnyFillAndReachesFull() {
        val state = state()
        assertEquals(0, state.getColoredPercent())
        fill(state, 0, 1, 2)
        // 3 of 8 regions is 37.5 percent, truncated to 37.
        assertEquals(37, state.getColoredPercent())
        // a region filled twice counts once
        fill(state, 2, 2)
        assertEquals(37, state.getColoredPercent())
        fill(state, 3, 4, 5, 6, 7)
        assertEquals(100, state.getColoredPercent())
        assertTrue(state.isFullyColored())
        assertTrue(state.rankedItems.isEmpty())
    }

    @Test
    fun oneFilledRegionOfManyShowsOnePercent() {
        val state = BitmapColorInfoAdapter(Picture((0 until 250).map { Region(it % 5, it) }))
        fill(state, 7)
        // 1 of 250 is 0.4 percent, which would truncate to 0, yet the adapter shows 1 once
        // anything is filled.
        assertEquals(1, state.getColoredPercent())
    }

    @Test
    fun nextGroupAfterTheLastRankedIsTheLast() {
        val state = state()
        state.currentGroup = state.groupsInView.last()
        fill(state, 5, 6, 7)
        // With group 2 finished, the ranking holds groups 0 and 1, and findNextGroup gives back
        // the last ranked group itself, the same instance.
        assertSame(state.rankedItems.last(), state.findNextGroup())
    }
}
