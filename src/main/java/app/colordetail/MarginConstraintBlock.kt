package app.colordetail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp

// Custom block: Used to anchor a view to the parent with an offset (margin)
class MarginConstraintBlock(
    val margin: Dp
) : (ConstrainScope) -> Unit{
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        // Anchor the view horizontally between the parent's start and end
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)

        // Vertically: link to the parent's top, and to the parent's bottom with the margin
        scope.top.linkTo(parent.top)
        // With top and bottom both linked, the view is centred in the parent height minus the
        // margin, so it moves up by half the margin.
        scope.bottom.linkTo(parent.bottom, margin = margin)
    }
}
