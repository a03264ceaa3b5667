/*
 * Finds the color block under a touch point and, when that block is still uncolored, hands it to a
 * task on the main thread. The packed screen point is split into two floats and mapped to texture
 * coordinates through the view's engine. It is then matched by BlockSearch.matchBlock against the
 * view's index buffer. The mode argument picks both the search filter and the task: 0 pairs
 * ColoredListFilter with TouchBlockTask, and any other value pairs UncoloredListFilter with
 * SelectBlockTask.
 */
package app.colorview.replay

import app.coords.TextureCoords
import app.gfx.BlockSearch
import app.gfx.ColoredListFilter
import app.gfx.SearchDefaults
import app.gfx.UncoloredListFilter
import app.selection.SelectBlockTask
import app.touch.TouchBlockTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在触摸位置查找色块，色块未上色时切到主线程处理
 */
internal suspend fun searchColorAt(
    colorReplayView: ColorReplayView,
    xy: Long,
    i: Int,
) {
    // Both branches stop silently when the view is detached, the coloring data or its index buffer
    // is null, the point maps to a negative texture coordinate, or no block matches within radius
    // 15.
    when (i) {
        0 -> {// 按已上色集合查找
            if (colorReplayView.isAttachedToWindow) {
                val coloringData = colorReplayView.coloringData ?: return
                val indexBuffer = coloringData.indexBuffer ?: return
                // The high 32 bits of xy hold the raw float bits of screen x and the low 32 bits
                // those of y; the mask on the low word keeps a negative y bit pattern from
                // sign-extending into x when the value is built.
                val formatUv = TextureCoords.screenToTexturePoint(
                    engine = colorReplayView.engine,
                    sx = java.lang.Float.intBitsToFloat(((xy shr 32) and 0xffffffffL).toInt()),
                    sy = java.lang.Float.intBitsToFloat((xy and 0xffffffffL).toInt()),
                )
                if (formatUv.x >= 0 && formatUv.y >= 0) {
                    // The touch-start callback fires before matching, so it runs even when no
                    // block is found.
                    colorReplayView.colorListener?.onTouchStart()
                    // A missing colored-info record counts as nothing colored yet.
                    val colorListener = coloringData.coloredInfos?.coloredIds ?: emptySet()
                    val integer =
                        BlockSearch.matchBlock(
                            helper = SearchDefaults.helper,
                            x = formatUv.x,
                            y = formatUv.y,
                            boardAlpha = colorReplayView.engine.renderer.camera.scale,
                            radius = 15f,
                            indexBuffer = indexBuffer,
                            colorMode = coloringData.colorMode,
                            groupFlow = coloringData.groupFlow,
                            coloredIds = ColoredListFilter(
                                mode = coloringData.colorMode,
                                groupFlow = coloringData.groupFlow,
                                buffer = indexBuffer,
                                alpha = colorReplayView.lastAlpha,
                                coloredIn = colorListener,
                            )
                        ) ?: return
                    // withContext suspends this caller until TouchBlockTask finishes on the main
                    // dispatcher, then resumes on the caller's dispatcher; an already colored
                    // block triggers nothing.
                    if (!coloringData.isIndexColored(integer)) {
                        withContext(Dispatchers.Main, TouchBlockTask(colorReplayView, integer, formatUv, null, 2))
                    }
                }
            }
        }

        else -> {// 按未上色集合查找
            if (colorReplayView.isAttachedToWindow) {
                val coloringData = colorReplayView.coloringData ?: return
                val indexBuffer = coloringData.indexBuffer ?: return
                val formatUv = TextureCoords.screenToTexturePoint(
                    engine = colorReplayView.engine,
                    sx = java.lang.Float.intBitsToFloat(((xy shr 32) and 0xffffffffL).toInt()),
                    sy = java.lang.Float.intBitsToFloat((xy and 0xffffffffL).toInt()),
                )
                if (formatUv.x >= 0 && formatUv.y >= 0) {
                    // The set is rebuilt on every call from the detailData indices, and repeated
                    // indices collapse into one entry.
                    val coloredInfos = HashSet<Int>()
                    coloringData.detailData.forEach {
                        coloredInfos.add(it.index)
                    }
                    val integer =
                        BlockSearch.matchBlock(
                            helper = SearchDefaults.helper,
                            x = formatUv.x,
                            y = formatUv.y,
                            boardAlpha = colorReplayView.engine.renderer.camera.scale,
                            radius = 15f,
                            indexBuffer = indexBuffer,
                            colorMode = coloringData.colorMode,
                            groupFlow = coloringData.groupFlow,
                            coloredIds = UncoloredListFilter(
                                mode = coloringData.colorMode,
                                groupFlow = coloringData.groupFlow,
                                buffer = indexBuffer,
                                colored = coloredInfos,
                            )
                        ) ?: return
                    if (!coloringData.isIndexColored(integer)) {
                        // The selection path passes SelectBlockTask the argument 4 and no texture
                        // point, unlike the touch path.
                        withContext(Dispatchers.Main, SelectBlockTask(colorReplayView, integer, null, 4))
                    }
                }
            }
        }
    }

}
