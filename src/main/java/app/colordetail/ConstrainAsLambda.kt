/*
 * Constraint block that centers a composable horizontally in its parent and places its top below
 * the given reference.
 */
package app.colordetail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import dimens.Dimens

class ConstrainAsLambda(
    val reference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // The top edge is tied to the reference's bottom with a Dimens.dp(25) margin.
        scope.top.linkTo(
            anchor = reference.bottom,
            margin = Dimens.dp(25)
        )
    }
}
