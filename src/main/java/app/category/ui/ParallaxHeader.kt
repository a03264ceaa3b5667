/*
 * Draws a scroll-driven header: a rose box with an optional custom header bitmap that moves
 * between an expanded and a collapsed layout, an overlay faded by the header state, and a rose
 * panel that slides up as the scroll value rises. Screen size and orientation come from the
 * SplashViewModel state flow, and the bitmap's pixel size feeds a remembered layout whose expanded
 * values are copied into saved state. A scroll value of 0 gives the expanded layout and 1 the
 * collapsed one.
 */
package app.category.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.jetbrains.compose.resources.imageResource
import org.jetbrains.compose.resources.painterResource
import selnoVio.ViewModelSingletonStore
import app.header.HeaderState
import app.resources.strings.AppDrawableResources
import app.splash.SplashViewModel
import app.ui.theme.AppColors
import app.compose.transition.SharedTransitionFlags

@Composable
fun ParallaxHeader(
    state: HeaderState,
    scrollValue: State<Float>,
    useDefaultImage: Boolean
) {
    val softRose = AppColors.softRose

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(softRose, RectangleShape)
    ) {

        // The factory lambda is remembered so the same instance is passed to the store on every
        // recomposition.
        val viewModelFactory = remember { { SplashViewModel() } }
        val viewModel = ViewModelSingletonStore.getOrCreate(SplashViewModel::class, viewModelFactory)
        // Reading value here makes the header recompose whenever the screen size or orientation in
        // the flow changes; collection pauses while the lifecycle is below STARTED.
        val globalState = viewModel.stateFlow.collectAsStateWithLifecycle()
        val orientation = globalState.value.screenOrientation
        val screenWidth = globalState.value.screenWidth
        val screenHeight = globalState.value.screenHeight

        // derivedStateOf limits this flag to changing only when the scroll value crosses zero, not
        // on every scroll step.
        val showOverlay by remember { derivedStateOf { scrollValue.value > 0f } }

        // These survive recreation, but customBitmap is a plain remember, so after recreation it
        // is loaded again and its size overwrites the saved one.
        var imageWidth by rememberSaveable { mutableStateOf(0) }
        var imageHeight by rememberSaveable { mutableStateOf(0) }
        var offsetY   by rememberSaveable { mutableStateOf(0f) }
        var offsetX   by rememberSaveable { mutableStateOf(0f) }
        var scaleX    by rememberSaveable { mutableStateOf(0f) }
        var scaleY    by rememberSaveable { mutableStateOf(0f) }
        var customBitmap by remember { mutableStateOf<ImageBitmap?>(null) }

        // The bitmap is loaded only when custom drawing is wanted and nothing is held yet, so
        // later recompositions reuse it.
        if (!useDefaultImage && customBitmap == null) {
            val image = imageResource(AppDrawableResources.headerImage)
            customBitmap = image
        }

        customBitmap?.let {
            imageWidth = it.width
            imageHeight = it.height
        }

        // Without a saved size, take it from the bundled header image
        if (imageWidth == 0 || imageHeight == 0) {
            val defaultImage = imageResource(AppDrawableResources.headerImage)
            imageWidth = defaultImage.width
            imageHeight = defaultImage.height
        }

        // When useDefaultImage turns true the bitmap is dropped; turning it false again reloads it
        // through the check above.
        LaunchedEffect(useDefaultImage) {
            if (useDefaultImage) customBitmap = null
        }

        // Orientation is only a key, so a rotation recomputes the layout. Example: screenWidth
        // 1080 and a 1000x500 image give a collapsed width of about 2535.2 and height 1267.6, and
        // an expanded width of about 1413.6 and height 706.8.
        val imageLayout = remember(orientation, imageWidth, imageHeight, screenWidth, screenHeight) {
            if (imageWidth != 0 && imageHeight != 0) {
                val width = screenWidth.toFloat()
                val collapsedWidth = width / 0.426f
                val collapsedHeight = imageHeight * collapsedWidth / imageWidth
                val expandedWidth = width / 0.764f
                val expandedHeight = imageHeight * expandedWidth / imageWidth
                HeaderImageLayout(
                    collapsedWidth,
                    collapsedHeight,
                    collapsedWidth * 0.143f,
                    expandedWidth,
                    expandedHeight,
                    expandedWidth * 0.108f,
                    expandedHeight * 0.136f
                )
            } else {
                // An all-zero layout makes the draw size zero, so nothing visible is drawn.
                HeaderImageLayout(0f, 0f, 0f, 0f, 0f, 0f, 0f)
            }
        }
        // These saved fields hold the expanded width, expanded height, expanded X offset and
        // expanded Y offset in that order.
        offsetY = imageLayout.expandedWidth
        offsetX = imageLayout.expandedHeight
        scaleX = imageLayout.expandedOffsetX
        scaleY = imageLayout.expandedOffsetY

        // Draw Custom Canvas
        if (!useDefaultImage && customBitmap != null) {
            if (!SharedTransitionFlags.isEnabled) {
                // Interpolate from the expanded to the collapsed image bounds
                val drawWidth = scrollValue.value * (imageLayout.collapsedWidth - offsetY) + offsetY
                val drawHeight = scrollValue.value * (imageLayout.collapsedHeight - offsetX) + offsetX
                val drawX = scrollValue.value * (imageLayout.collapsedOffsetX - scaleX) + scaleX
                // Y moves from the expanded offset to 0 at full collapse.
                val drawY = scrollValue.value * (0f - scaleY) + scaleY
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // Bounds are truncated to whole pixels by toInt before drawing.
                    customBitmap?.let { bitmap ->
                        drawImage(
                            image = bitmap,
                            dstOffset = IntOffset(drawX.toInt(), drawY.toInt()),
                            dstSize = IntSize(drawWidth.toInt(), drawHeight.toInt())
                        )
                    }
                }
            }
        }

        // The overlay's alpha is applied in the graphics layer, so changes to overlayAlpha do not
        // rebuild the image.
        if (showOverlay) {
            Image(
                painter = painterResource(AppDrawableResources.headerOverlay),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer { alpha = state.overlayAlpha },
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )
        }

        val density = LocalDensity.current
        // The offset is minus scroll times screen height in dp, then converted to pixels; scroll
        // 0.5 with screenHeight 800 gives −400 dp.
        val headerOffset = remember(screenHeight) {
            derivedStateOf { with(density) { (-scrollValue.value * screenHeight).dp.toPx() } }
        }

        // Reading the offset inside the graphicsLayer block moves the panel at the layer stage
        // without recomposing its children.
        Box(modifier = Modifier.graphicsLayer { translationY = headerOffset.value }) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, softRose)
                        )
                    )
            )

            // The solid panel starts 1 dp above the gradient's end so the two meet with no visible
            // gap.
            Spacer(
                modifier = Modifier
                    .padding(top = 120.dp - 1.dp)
                    .fillMaxSize()
                    .background(softRose, RectangleShape)
            )

        }


    }
}
