/*
 * Turns a touch position into a grid cell, searches for a matching block there, and starts a tap
 * action on the main thread. It needs the owner's canvasRenderer, that renderer's indexBuffer, and
 * a mapped offset inside the unit square; if any of these is missing, it returns without doing
 * anything. Variant 0 searches with an IdSequence over the current group's colored set and runs
 * ColorAttributes. Any other variant searches with a SetSearchEvaluator over the keys of groupFlow
 * and runs RegionTapAction. Both paths skip indices that are already colored.
 */
package app.dalvobex

import androidx.compose.ui.geometry.Offset
import app.attributes.ColorAttributes
import app.colordetail.RegionTapAction
import app.collections.ImmutableMap
import app.gfx.BlockSearch
import app.gfx.IdSequence
import app.gfx.SearchDefaults
import app.gfx.SetSearchEvaluator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ColorLayoutTask(
    private val owner: DalvoBexController,
    private val position: Long,
    private val variant: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val coloringState = owner.canvasRenderer ?: return
        val indexBuffer = coloringState.indexBuffer ?: return
        val blurController = owner.getCanvasController()
        val mapped: Offset = blurController.mapTouchToOffset(owner.edgeSpacing, position) ?: return
        // The mapped offset is normalized; only points inside [0, 1) map to a cell.
        val col = mapped.x.let {
            // The x value is scaled by lastColoredIndex and truncated toward zero, so with x = 0.5
            // and lastColoredIndex = 200, col is 100.
            if (it >= 0.0 && it < 1.0) (it * coloringState.lastColoredIndex).toInt() else null
        } ?: return
        val row = mapped.y.let {
            // The y value is scaled by coloredCount instead, so with y = 0.25 and coloredCount =
            // 40, row is 10.
            if (it >= 0.0 && it < 1.0) (it * coloringState.coloredCount).toInt() else null
        } ?: return
        // This runs once the tap lands inside the grid, before any search, so the callback is
        // notified even when no block matches.
        owner.animationCallback?.notifyDone()
        val blurredData = blurController.blurredData
        // When blurredData is null, both scale and maxStep fall back to 1f.
        val scale = blurredData?.currentScale ?: 1f
        val maxStep = blurredData?.maxStep ?: 1f
        when (variant) {
            0 -> {
                // When there is no current group, the search runs against an empty colored set.
                val colored = coloringState.currentGroup?.colored ?: emptySet()
                val match = BlockSearch.matchBlock(
                    SearchDefaults.helper,
                    col,
                    row,
                    scale,
                    maxStep,
                    indexBuffer,
                    coloringState.lastColoredIndex,
                    coloringState.coloredCount,
                    IdSequence(
                        coloringState.lastColoredIndex,
                        coloringState.coloredCount,
                        indexBuffer,
                        owner.positionIndex,
                        colored
                    ),
                ) ?: return
                if (!coloringState.isIndexColored(match)) {
                    // ColorAttributes is passed as the withContext block, so it runs on the main
                    // dispatcher while this coroutine suspends until it returns.
                    withContext(
                        Dispatchers.Main,
                        ColorAttributes(owner, match, col, row, null)
                    )
                }
            }

            else -> {
                // The cast expects groupFlow to hold an ImmutableMap; any other value throws
                // ClassCastException, and only its keys reach the evaluator.
                val uncolored = (coloringState.groupFlow.value as ImmutableMap<*, *>).keys
                val match = BlockSearch.matchBlock(
                    SearchDefaults.helper,
                    col,
                    row,
                    scale,
                    maxStep,
                    indexBuffer,
                    coloringState.lastColoredIndex,
                    coloringState.coloredCount,
                    SetSearchEvaluator(
                        coloringState.lastColoredIndex,
                        coloringState.coloredCount,
                        indexBuffer,
                        uncolored
                    ),
                ) ?: return
                if (!coloringState.isIndexColored(match)) {
                    withContext(
                        Dispatchers.Main,
                        RegionTapAction(owner, match, null, 15)
                    )
                }
            }
        }
    }
}
