package app.colordetail

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block that links two vertical anchors and one horizontal anchor of the
 * element to the corresponding anchors of its parent.
 */
object ParentAnchorConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // Only these three anchors are linked. Each linkTo keeps its default margin.
        val anchorable = constrain.IlLL11iiiIlLL
        val reference = constrain.parent
        anchorable.linkTo(reference.IIILLlIi1IilI)
        constrain.II1IlLi1iL.linkTo(reference.iilLiILi)
        constrain.iilLiILi.linkTo(reference.IlLL11iiiIlLL)
    }
}
