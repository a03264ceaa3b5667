/*
 * Places measurables during a constraint-layout placement pass, using frames the Measurer
 * computed. When the measurer's frame cache is empty, it is first filled from the root's child
 * widgets, keyed by each widget's companion measurable. Each measurable is then matched to a
 * cached frame, either directly or through its layoutId. It is then placed with that frame's
 * transform.
 */
package app.colordetail

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.placeWithFrameTransform
import androidx.constraintlayout.core.state.WidgetFrame

class MeasurerPlacementLambda(
    val measurer: Measurer,
    val measurables: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        var frameMap = measurer.frameCache
        // The cache is only built when empty, so frames left from an earlier pass are reused
        // unchanged.
        if (frameMap.isEmpty()) {
            for (widget in measurer.root.children) {
                // Widgets whose companion is not a Measurable get no frame entry.
                val measurable = widget.companionWidget as Measurable? ?: continue
                val frame = widget.frame
                val widgetFrame = frame.widget
                if (widgetFrame != null) {
                    frame.left = widgetFrame.x
                    frame.top = widgetFrame.y

                    // Right and bottom come from position plus size; for example, x 10 with mWidth
                    // 40 gives left 10 and right 50.
                    frame.right = frame.left + widgetFrame.mWidth
                    frame.bottom = frame.top + widgetFrame.mHeight

                    frame.updateAttributes(widgetFrame.frame)
                }
                frameMap.put(measurable, WidgetFrame(frame))
            }
        }
        for (measurable in measurables) {
            var measurable2 = measurable
            if (!frameMap.containsKey(measurable2)) {

                // try to match the layoutId to the widget
                val layoutId = measurable2.layoutId ?: continue
                // A measurable without its own key is mapped to the first cached key that shares
                // its non-null layoutId; if there is none, it is skipped.
                val keyForId = frameMap.keys.firstOrNull { (it.layoutId != null && it.layoutId == layoutId) } ?: continue
                measurable2 = keyForId
            }
            // A missing frame or placeable ends the loop, so no later measurable is placed either.
            var widgetFrame = frameMap[measurable2] ?: break
            val placeable = measurer.placeables[measurable2] ?: break
            // A measurable matched through its layoutId is measured at the stored placeable's
            // exact size before it is placed; a directly keyed one reuses the stored placeable.
            if (!frameMap.containsKey(measurable)) {
                var measurable: Measurable = measurable
                val measurable2 = measurable.measure(
                    Constraints.fixed(placeable.width, placeable.height)
                )
                scope.placeWithFrameTransform(measurable2, widgetFrame)
            } else {
                scope.placeWithFrameTransform(placeable, widgetFrame)
            }
        }
    }
}
