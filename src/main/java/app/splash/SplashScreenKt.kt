/*
 * Runs the splash screen's timed animation, then hands control to the view model and a navigation
 * effect. While the saveable flag is true, two chained animations scale up a tinted background and
 * advance a progress value from 0 to 3, and a parallel effect fades in an alpha value. The logo's
 * alpha reads both values. Once progress reaches 3 the flag flips, and the else branch launches
 * the navigation effect and sets the splash state to finished.
 */
package app.splash

import app.compose.clickable.clickableWithDelay
import app.splash2.SplashViewModel
import app.paint.callback.SplashState
import app.paint.callback.UpdateSplashStateAction
import app.ui.dimens.scaledDp
import app.resources.strings.Res
import app.resources.strings.logo_app_splash
import app.resources.strings.main
import app.navigation.SplashNavigationEffect
import kotlinx.coroutines.CoroutineScope
import selnoVio.ViewModelSingletonStore

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlinx.coroutines.flow.first

import org.jetbrains.compose.resources.painterResource

@Composable
fun SplashScreen() {
    // rememberSaveable keeps a false value across recreation, so the animation is not replayed
    // once it has completed.
    val assetsReady = rememberSaveable {
        mutableStateOf(true)
    }

    val splashViewModel: SplashViewModel =
        ViewModelSingletonStore.getOrCreate(SplashViewModel::class) { SplashViewModel() }
    val state = splashViewModel.stateFlow.collectAsStateWithLifecycle()
    if (assetsReady.value) {

        val backgroundScale = remember { AnimationState(1f) }
        val progressAnim = remember { Animatable(0f) }
        val alphaAnim = remember { Animatable(0f) }
        val density = LocalDensity.current

        // Keyed on migrateState, so a change cancels the chain and restarts it from the values
        // reached so far; the progress phase starts only after the 1000 ms scale finishes.
        LaunchedEffect(state.value.migrateState) {
            backgroundScale.animateTo(1.7f, animationSpec = tween(1000))
            progressAnim.animateTo(
                targetValue = 3f, animationSpec = tween(1000, easing = LinearEasing)
            )
        }

        // On a first run, progress hits 1 about 1333 ms in (1000 ms of scaling plus a third of
        // 1000 ms) and 3 at about 2000 ms. By then the 800 ms fade has already reached 1.
        LaunchedEffect(Unit) {
            alphaAnim.animateTo(1f, animationSpec = tween(800))
            // Leave the splash once the progress animation has completed
            snapshotFlow { progressAnim.value }.first { it >= 3f }
            // Flipping the flag removes this branch, which cancels both effects, and shows the
            // else branch.
            assetsReady.value = false
        }

        Box(
            Modifier
                .fillMaxSize()
                .clickableWithDelay(onClick = { })
        ) {

            // The scale is read inside the graphicsLayer block, so each frame updates the layer
            // without recomposing the Box.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        scaleX = backgroundScale.value
                        scaleY = backgroundScale.value
                    }
            ) {

                Spacer(
                    Modifier
                        .fillMaxSize()
                        .background(color = Color(0xFFFCE9FF))
                )

                // The layout takes the full incoming max size. Mode 0 places only the first
                // measured child: centred horizontally, with its middle at 42.8% of the height. If
                // there are no children it places nothing.
                Layout(content = {}, modifier = Modifier.fillMaxSize()) { measureables, constraints ->

                    val placeables = measureables.mapTo(ArrayList()) { measure ->
                        measure.measure(constraints)
                    }

                    layout(
                        constraints.maxWidth,
                        constraints.maxHeight,
                        placementBlock = PlacementLambda(placeables, constraints, 0)
                    )
                }

                // BiasAlignment(0f, 0f) centres the image. Crop fills the 180 by 183 box without
                // letterboxing.
                Image(
                    painter = painterResource(Res.drawable.main),
                    contentDescription = null,
                    modifier = Modifier
                        .size(180.scaledDp, 183.scaledDp)
                        .align(BiasAlignment(0f, 0f)),
                    contentScale = ContentScale.Crop
                )
            }

            Image(
                painterResource(Res.drawable.logo_app_splash),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomCenter)
                    .padding(bottom = 58.scaledDp)
                    .size(
                        302.scaledDp,
                        92.scaledDp
                    )
                    .graphicsLayer {
                        // With the timings above, the logo shows only from progress 1 to 3,
                        // roughly the last 667 ms of the splash, at the already-complete fade
                        // alpha.
                        alpha = if (progressAnim.value in 1f..3f) alphaAnim.value else 0f
                    },
            )
        }

    } else {
        // The animation is over: tell the view model (it hands over once the init load is done too).
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(Unit, SplashNavigationEffect(splashViewModel, null, 1) as suspend CoroutineScope.() -> Unit)
        // Only the Idle state is moved to SplashFinished, so a state the view model has already
        // advanced is not overwritten.
        if (state.value.splashState == SplashState.Idle) {
            splashViewModel.handleIntent(UpdateSplashStateAction(SplashState.SplashFinished))
        }
    }
}
