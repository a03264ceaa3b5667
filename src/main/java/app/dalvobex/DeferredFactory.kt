/*
 * Builds a controller for the owning DalvoBexController when invoked, picking the type by variant
 * and returning it as Any.
 */
package app.dalvobex

import app.blur.BlurredShadowController
import app.blur.RenderLoopController
import app.illustration.AdLoadCallback

internal class DeferredFactory(
    private val owner: DalvoBexController,
    private val variant: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (variant) {
            // Variant 0 sets sourceConfig on the new controller's color set before returning it,
            // and every other variant yields a RenderLoopController.
            0 -> BlurredShadowController(owner.textMeasurer, owner.density, owner.coroutineScope, owner).also {
                it.getColorSet().sourceConfig = AdLoadCallback(owner, 28)
            }
            else -> RenderLoopController(owner.coroutineScope, owner)
        }
}
