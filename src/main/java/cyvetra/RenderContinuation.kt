/*
 * Suspends until awaitRequest returns a container for the view. If one arrives, it builds an
 * animator from the view's element params and registers it with the Appear animation type. A null
 * container registers nothing.
 */
package cyvetra

import adanimation.ElementAnimatorParams
import veldaRix.MultiTaskHandler
import io.bidmachine.media3.exoplayer.hls.IIILLlIi1IilI_2
import io.bidmachine.media3.ui.illliIIl_2
import io.bidmachine.rendering.model.ILill1111LIIi

suspend fun MultiTaskHandler.renderAdElement(
    view: io.bidmachine.rendering.internal.adform.i1lLLiILI_2,
    animated: Boolean,
) {
    val container = awaitRequest(view)
    if (container != null) {
        val animationType = ILill1111LIIi.Appear
        val elementParams = view.II1LlI1i
        val elementAnimator = io.bidmachine.rendering.internal.animation.i1lLLiILI_2(
            illliIIl_2("AdElementAnimator (${elementParams.Ill1L1lILi1})"),
            IIILLlIi1IilI_2(elementParams.iLlll1lIIL),
            ElementAnimatorParams(elementParams, animated),
        )
        registerView(container, elementAnimator, animationType, view.iIiLLLL1IlL)
    }
}
