package app.colordetail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

// Custom block: Used inside ConstraintLayout to anchor views based on a specific reference
class ReferenceConstraintBlock(
    val reference: ConstrainedLayoutReference,
) : (ConstrainScope ) -> Unit{
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.start.linkTo(parent.start) // Anchor to the parent's start
        scope.end.linkTo(parent.end) // Anchor to the parent's end
        // There is no bottom link, so the height wraps the content, and start and end centre it
        // horizontally.
        scope.top.linkTo(reference.bottom, margin = 10.dp) // Anchor the Top edge to the Bottom edge of the referenced view
    }
}
