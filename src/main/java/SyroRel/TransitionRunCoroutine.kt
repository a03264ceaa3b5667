/*
 * Bundles the paint source, scope, page and icon states, the size and rotation animatables and the
 * paint item into one ColorDetailEffectCollector, then suspends collecting the holder's event
 * stream so every emitted event goes to that collector.
 */
package SyroRel

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import app.colorcache.ListenerProxy
import app.colordata.PaintItem
import kotlinx.coroutines.CoroutineScope

suspend fun transitionRunCoroutine(
    holder: AdHolder,
    paintSource: ListenerProxy,
    transitionListener: CoroutineScope,
    pageInitialized: MutableState<Boolean>,
    iClIconAlphaState: MutableState<Float>,
    iClIconOffsetXAnimatable: MutableState<Float>,
    iClSizeAnimatable: Animatable<Float, *>,
    cLRotationAnimatable: Animatable<Float, *>,
    paintItem: PaintItem,
) {
    val events = holder.events
    val transitionParams = ColorDetailEffectCollector(
        paintSource,
        transitionListener,
        pageInitialized,
        iClIconAlphaState,
        iClIconOffsetXAnimatable,
        iClSizeAnimatable,
        cLRotationAnimatable,
        paintItem
    )

    // 持续收集事件流，不会正常返回
    events.collect(transitionParams)
}
