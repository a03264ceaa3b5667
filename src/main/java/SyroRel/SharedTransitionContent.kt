/*
 * Keeps the colour detail page's states, animatables, coroutine scope, paint item, holder and
 * paint source, and on each invocation inside a shared transition scope builds a
 * ColorDetailComposition from them plus that scope. The result is turned into a composable lambda
 * and passed to ThemeWrapper.wrap. The changed bit flags decide whether that work runs or the
 * composer's else-branch call is made instead.
 */
package SyroRel

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import app.colorcache.ListenerProxy
import app.colordata.PaintItem
import kotlinx.coroutines.CoroutineScope
import sharedtransition.SharedScopeContent
import theme.ThemeWrapper

/**
 * 共享过渡内容类，用于在共享过渡作用域中渲染颜色详情相关的界面。
 *
 * 该类实现了 [SharedScopeContent] 接口，保存界面所需的状态、动画和数据，
 * 并在需要重组时把它们连同共享过渡作用域一起交给 [ColorDetailComposition]。
 */
class SharedTransitionContent(
    val pageState: MutableState<*>,
    val enterAnimatable: Animatable<*, *>,
    val selectionState: MutableState<*>,
    val coroutineScope: CoroutineScope,
    val exitAnimatable: Animatable<*, *>,
    val paintItem: PaintItem,
    val holder: AdHolder,
    val pageInitialized: MutableState<*>,
    val iClIconAlphaState: MutableState<*>,
    val iClIconOffsetXState: MutableState<*>,
    val paintSource: ListenerProxy,
    val derivedState: State<*>,
    val titleState: MutableState<*>,
    val subtitleState: MutableState<*>,
    val iconState: MutableState<*>,
    val badgeState: MutableState<*>
) : SharedScopeContent {

    /**
     * 在共享过渡作用域中构建颜色详情页面的内容；无需重组时跳过当前组。
     *
     * @param scope 共享过渡动画作用域。
     * @param composer 当前 Compose 的上下文。
     * @param changed 重组标志位。
     */
    override fun invoke(
        scope: SharedTransitionScope,
        composer: Composer,
        changed: Int,
    ) {
        var changedFlags = changed
        // Bits 2 and 4 (mask 6) carry the scope's state; if neither is set, the composer is
        // queried and the answer recorded as 4 when true, else 2.
        if ((changedFlags and 6) == 0) {
            changedFlags =
                changedFlags or (if (composer.I11iLlLIiIi1l(scope)) 4 else 2)
        }
        // Mask 19 covers bits 1, 2 and 16; flags 18 make the second argument false, while flags 4
        // make it true.
        if (composer.Il1iIlL1L(changedFlags and 1, (changedFlags and 19) != 18)) {
            // The scope is passed eleventh, between the icon offset state and the paint source,
            // which differs from the field order.
            val content = ColorDetailComposition(
                pageState,
                enterAnimatable,
                selectionState,
                coroutineScope,
                exitAnimatable,
                paintItem,
                holder,
                pageInitialized,
                iClIconAlphaState,
                iClIconOffsetXState,
                scope,
                paintSource,
                derivedState,
                titleState,
                subtitleState,
                iconState,
                badgeState
            )
            ThemeWrapper.wrap(
                ComposableLambdaKt.IIILLlIi1IilI(-1822253766, content, composer),
                composer,
                6
            )
        } else {
            composer.Ill1L1lILi1()
        }
    }
}
