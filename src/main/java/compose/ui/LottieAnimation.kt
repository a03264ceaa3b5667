/*
 * Plays a bundled dotLottie file a given number of times and reports completion through onFinish.
 * The composition is loaded from resource bytes, an animation state advances its progress, and the
 * painter reads that progress to draw an Image with the caller's modifier.
 */
package compose.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.resources.strings.Res
import io.github.alexzhirkevich.compottie.DotLottie
import io.github.alexzhirkevich.compottie.LottieCancellationBehavior
import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import io.github.alexzhirkevich.compottie.animateLottieCompositionAsState
import io.github.alexzhirkevich.compottie.rememberLottieComposition
import io.github.alexzhirkevich.compottie.rememberLottiePainter

/**
 * Composable for playing a Lottie animation
 */
@Composable
fun LottieAnimation(iterations: Int = 1, modifier: Modifier, onFinish: () -> Unit) {
    val spec = "files/lottie/encourage.lottie"
    // The delegated composition is null until the bytes are read and parsed, so the animation
    // state and painter start once it arrives.
    val composition by rememberLottieComposition {
        LottieCompositionSpec.DotLottie(Res.readBytes(spec))
    }

    // If the animation is cancelled, the current iteration is allowed to finish instead of
    // stopping partway.
    val animationState = animateLottieCompositionAsState(
        composition = composition,
        iterations = iterations,
        cancellationBehavior = LottieCancellationBehavior.OnIterationFinish
    )

    // Calls onFinish once the animation has reached its end
    val finished = !animationState.isPlaying && animationState.isAtEnd
    // Keying on finished reruns the effect only when the flag changes. This way onFinish fires
    // once when it becomes true, not on every recomposition.
    LaunchedEffect(finished) {
        if (finished) {
            onFinish.invoke()
        }
    }

    // A property reference is passed instead of a captured value, so the painter reads the current
    // progress each time it needs it.
    val painter = rememberLottiePainter(
        composition = composition,
        progress = animationState::value
    )

    Image(
        painter = painter,
        contentDescription = "Lottie animation",
        modifier = modifier
    )

}
