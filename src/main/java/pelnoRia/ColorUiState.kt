/*
 * Holds one immutable snapshot of the coloring screen: the coloring data, the region groups with
 * the selected and dismissing ones, progress, and display flags, so the data class copy produces
 * each updated state.
 */
package pelnoRia

import app.callback.Callback2
import app.coloring.state.ColoringState
import app.coloring.state.ColorRegionTracker

data class ColorUiState(
    val state: CoroutineDispatcherHolder,
    val colorData: ColoringState?,
    val isCache: Boolean,
    /*
     * 当前选中的颜色区域
     **/
    val selectedGroupItem: ColorRegionTracker?,
    val groupList: List<ColorRegionTracker>,
    val dismissingGroup: ColorRegionTracker?,
    val progress: Int,
    val enableGift: Boolean,
    val showZoom: Boolean,
    val isDebug: Boolean,
    val zoomGuideEnable: Boolean,
    val guideTypeNew: ColorMode,
    val showFinishedImage: Boolean
) : Callback2
