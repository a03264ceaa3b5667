/*
 * Measures every child with the incoming constraints minus their minimums, sizes itself to the
 * maximum width and height, and leaves placement to a PlaceablesLayoutBlock built from the
 * measured children, the original constraints, spacing and the constant 1.
 */
package SyroRel

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.colordetail.PlaceablesLayoutBlock

/**
 * 子元素的测量策略类。
 *
 * 该类实现了 [MeasurePolicy] 接口，用于在布局过程中对子元素进行测量，
 * 并把测量结果、原始约束和 [spacing] 交给布局回调。
 *
 * @property spacing 传给布局回调的整数参数。
 */
class ChildMeasurePolicy(val spacing: Int) : MeasurePolicy {

    /**
     * 测量并布局子元素。
     *
     * 子元素使用最小宽高都为 0 的约束进行测量，其余约束保持不变。
     *
     * @param measurables 可测量的子元素列表。
     * @param constraints 父布局的尺寸约束条件。
     * @return 返回布局结果，包含最终的布局尺寸和布局回调。
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Clearing the minimums lets children be smaller than the parent's forced size while
        // keeping the maxima, e.g. 100..300 wide becomes 0..300.
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.mapTo(ArrayList()) { it.measure(childConstraints) }
        return layout(
            constraints.maxWidth,
            constraints.maxHeight,
            placementBlock = PlaceablesLayoutBlock(placeables, constraints, spacing, 1)
        )
    }
}
