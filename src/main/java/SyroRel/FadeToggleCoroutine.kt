package SyroRel

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EasingFunctionsKt
import androidx.compose.animation.core.EasingKt
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import com.melnelia.shared.main.MainNavigator
import app.navigation2.NavigationHolder

/**
 * 动画切换协程函数。
 *
 * 当 `type` 为 0 时，先把 [targetHidden] 设为 false，再用 500 毫秒的补间动画把动画值过渡到 1；
 * 其他情况下，先用 500 毫秒的补间动画把动画值过渡到 0，然后交给 [NavigationHolder] 处理，
 * 最后把 [targetHidden] 设为 true。
 *
 * @param fadeToggleCoroutine 动画控制对象，用于管理浮点类型的动画值。
 * @param targetHidden 一个可变状态，在动画前或动画后被更新。
 * @param type 动画类型标志，0 表示过渡到 1，其他值表示过渡到 0。
 */
suspend fun fadeToggleCoroutine(
    `fadeToggleCoroutine`: Animatable<Float, AnimationVector1D>,
    targetHidden: MutableState<Boolean>,
    type: Int
) {
    if (type == 0) {
        // The flag is cleared before the animation starts, so the content is already shown while
        // its value rises to 1.
        targetHidden.value = false
        val animationSpec: TweenSpec<Float> =
            tween(durationMillis = 500, easing = EasingKt.IlLL11iiiIlLL)
        fadeToggleCoroutine.animateTo(1f, animationSpec)
    } else {
        val animationSpec: TweenSpec<Float> =
            tween(durationMillis = 500, easing = EasingFunctionsKt.i1iL1ILlll1lL)
        fadeToggleCoroutine.animateTo(0f, animationSpec)
        // Navigating back waits until the fade to 0 has finished, and the hidden flag is set only
        // after that call returns.
        NavigationHolder.navigateBack(MainNavigator)
        targetHidden.value = true
    }
}
