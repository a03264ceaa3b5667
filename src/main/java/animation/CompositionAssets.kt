/*
 * Exposes an AnimationPlayer's animation model through the AssetProvider interface, reading size,
 * name, layers and timing from composition.animation on every access. Preparation and runtime
 * binding do nothing: prepare returns UnitResult at once and withRuntime returns this same
 * instance.
 */
package animation

import app.coroutine2.SuspendEngine
import app.lookup.AssetProvider
import app.pipeline.Handler2
import app.pipeline.UnitResult

internal class CompositionAssets(private val composition: AnimationPlayer) : AssetProvider {

    /**
     * Built once, on the first read of assetMap; if two assets share an id, associateBy keeps the
     * last one.
     */
    private val assetMapLazy = lazy {
        composition.animation.assets.associateBy { it.id }
    }

    override val assetMap: Map<String, Any>
        get() = assetMapLazy.value

    override val height: Float get() = composition.animation.height

    override val name: String get() = composition.animation.name

    override val width: Float get() = composition.animation.width

    override suspend fun prepare(runtime: SuspendEngine): UnitResult? = UnitResult

    override fun withRuntime(runtime: SuspendEngine): AssetProvider = this

    /**
     * Converts the start frame to time, e.g. frame 30 at 30 fps gives 1.
     */
    override val startTime: Float
        get() = composition.animation.startFrame / composition.animation.frameRate

    override fun getDuration(): Float {
        val model = composition.animation
        // For example, frames 0 to 90 at 30 fps give 3. A zero frame rate gives Infinity or NaN
        // instead of throwing.
        return (model.endFrame - model.startFrame) / model.frameRate
    }

    override fun getType(): String = "object"

    override fun getLayers(): List<CompositionLayer> = composition.animation.layers

    override suspend fun isSupported(element: Handler2, runtime: SuspendEngine): Boolean = true

    override suspend fun loadAsync(element: Handler2, runtime: SuspendEngine): Any? =
        super.loadAsync(element, runtime)

}
