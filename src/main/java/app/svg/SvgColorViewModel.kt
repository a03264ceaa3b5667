/*
 * Extends ColoringState for SVG pictures, keeping observable state for coloured entries and
 * exposing the detail data's maps by colour index and by group index. updateColors resolves
 * incoming ColoredInfo records to SvgColorInfo entries and records them in both states.
 */
package app.svg

import app.coloring.state.ColoringState
import app.collections.EmptyHolder
import app.collections.ImmutableList
import app.media.MediaUtils
import com.melnelia.color.model.ColoredInfo
import io.bidmachine.BidMachineUtils

class SvgColorViewModel(
    detailData: SvgColorDetailData
) : ColoringState(detailData) {

    /**
     * Keyed by each entry's index, so a repeated index overwrites the earlier entry.
     */
    val colorsState = MediaUtils.createTrace(BidMachineUtils.emptyPersistentMap<Int, SvgColorInfo>())

    val paintsState = MediaUtils.createTrace(EmptyHolder.EMPTY as ImmutableList<SvgColorInfo?>)

    val colorMap: Map<Int, SvgColorInfo>
        get() = (detailData as SvgColorDetailData).colorIndex.value
    val paintMap: Map<Int, SvgColorInfo>
        get() = (detailData as SvgColorDetailData).groupIndex.value

    fun updateColors(list: List<ColoredInfo>) {
        if (list.isNotEmpty()) {
            // Indices that findItemByIndex cannot resolve are dropped, and if none resolve, both
            // updates are skipped.
            val updateSvgColorList = list.mapNotNull {
                findItemByIndex(it.index) as SvgColorInfo?
            }
            if (updateSvgColorList.isNotEmpty()) {
                colorsState.updateItems {
                    updateSvgColorList.forEach {
                        put(it.index, it)
                    }
                }
                // The same resolved entries are also added to the paints list, in input order.
                paintsState.update {
                    it.addAll(updateSvgColorList)
                }
            }
        }
    }
}
