/*
 * Draws two side-by-side save targets, one for images and one for videos, each made of a tappable
 * 86 dp icon and a label. A LaunchedEffect passes the two save state holders, several remembered
 * Animatables and three position states to offsetAnimationSuspend whenever either save state value
 * changes. Meanwhile, layout writes measured root positions into those same position states.
 * Composition and drawing read the current Animatable values to set column scale, label alpha and
 * progress ring fill, so any values set by the suspend call appear on screen without further
 * wiring.
 */
package animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.clickable.clickableWithDelay
import app.resources.strings.AppResources.AppDrawableResources
import app.resources.strings.AppResources.AppStringResources
import app.save.SaveSucceed
import app.save.Saving
import app.ui.theme.AppColors
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The save states are typed State<Any>, and the code only compares their values for equality with
 * Saving and SaveSucceed. Any other value shows the plain icon with no ring. isSaving affects
 * accessibility semantics only, not tap handling.
 */
@Composable
fun SaveStateIndicators(
    isSaving: Boolean,
    imageSaveState: State<Any>,
    videoSaveState: State<Any>,
    modifier: Modifier = Modifier,
    onImageClick: () -> Unit,
    onVideoClick: () -> Unit,
) {
    // Starts at 0f and supplies the video ring's progress while the video state is Saving.
    val videoScaleFactor = remember { Animatable(0f) }
    // Starts at 0f and supplies the image ring's progress while the image state is Saving.
    val imageScaleFactor = remember { Animatable(0f) }
    // Starts at 1f, which means neutral scale and full opacity, so the labels and the non-saving
    // column look unchanged until this value moves.
    val imageScaleAdjustment = remember { Animatable(1f) }
    // Added to 1f when scaling whichever column is Saving, so a value of 0.2 draws that column at
    // 1.2x.
    val videoScale = remember { Animatable(0f) }
    // These three offsets hold Offset.Zero until the first layout pass writes real root positions
    // into them.
    val imageOrigin = remember { mutableStateOf(Offset.Zero) }
    val videoOrigin = remember { mutableStateOf(Offset.Zero) }
    val labelBounds = remember { mutableStateOf(Offset.Zero) }

    // Keyed on both values, so a change to either one cancels the running coroutine and starts a
    // new one, while recompositions that leave both values unchanged do not restart it.
    LaunchedEffect(imageSaveState.value, videoSaveState.value) {
        // Every Animatable and offset used below is passed in, so whatever this call sets on them
        // is what the graphicsLayer and progress lambdas read.
        offsetAnimationSuspend(imageSaveState, videoSaveState, imageOrigin, videoOrigin, videoScale, imageScaleFactor, imageScaleAdjustment, labelBounds, videoScaleFactor)
    }

    // Shared by both labels.
    val textStyle = TextStyle(
        color = Color(0xFF622A6F),
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(167.dp)
            .onGloballyPositioned {
                // Records the Row's own root position into imageOrigin on every placement.
                imageOrigin.value = it.positionInRoot()
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .semantics(false){
                    // Marks the column disabled for accessibility while isSaving is true; taps are
                    // gated separately by the save states.
                    if (isSaving) disabled()
                }
                .width(136.dp)
                .graphicsLayer {
                    // The image check comes first, so if both states are Saving this branch wins.
                    // When neither is Saving, the scale stays at the default 1.
                    if (imageSaveState.value == Saving) {
                        scaleX = 1f + videoScale.value
                        scaleY = 1f + videoScale.value
                    } else if (videoSaveState.value == Saving) {
                        // While only the video target is Saving, this column follows
                        // imageScaleAdjustment, which leaves it unchanged at its initial 1f.
                        scaleX = imageScaleAdjustment.value
                        scaleY = imageScaleAdjustment.value
                    }
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .onGloballyPositioned {
                        // The image icon Box's root position is what gets stored in videoOrigin.
                        videoOrigin.value = it.positionInRoot()
                    }
                    .semantics(false){
                        role = Role.Button
                    }
                    .clickableWithDelay {
                        // A tap during either save is dropped, whatever isSaving says.
                        if (imageSaveState.value != Saving && videoSaveState.value != Saving) {
                            onImageClick()
                        }
                    }
                    .size(86.dp),
                contentAlignment = Alignment.Center
            ) {
                // The ring appears only while Saving or after SaveSucceed.
                if(imageSaveState.value == Saving || imageSaveState.value == SaveSucceed) {
                    // The progress lambda is read at draw time. On SaveSucceed it is pinned to 1f,
                    // a full ring; while Saving it follows imageScaleFactor, starting from an
                    // empty ring at 0f.
                    CircularProgressIndicator(
                        progress = { if (imageSaveState.value == SaveSucceed) 1f else imageScaleFactor.value },
                        modifier = Modifier
                            .fillMaxSize(),
                        color = AppColors.lavenderLight,
                        strokeWidth = 4.dp,
                        trackColor = AppColors.transparent,
                        gapSize = 0.dp
                    )
                }

                // On success the check icon replaces the image icon, inside the full ring.
                if(imageSaveState.value == SaveSucceed) {
                    Image(
                        painter = painterResource(AppDrawableResources.checkIcon),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize().padding(4.dp)
                    )
                } else {
                    Image(
                        painter = painterResource(AppDrawableResources.imageIcon),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize().padding(4.dp)
                    )
                }
            }

            Text(
                text = stringResource(AppStringResources.imageSaveLabel),
                modifier = Modifier
                    .padding(top = 1.dp)
                    .graphicsLayer {
                        // At 1f the label is fully opaque; lower values fade it.
                        alpha = imageScaleAdjustment.value
                    },
                style = textStyle
            )
        }

        Column(
            modifier = Modifier
                .semantics(false) {
                    if (isSaving) disabled()
                }
                .width(136.dp)
                .graphicsLayer {
                    // Mirrors the first column: while the image is Saving this column follows
                    // imageScaleAdjustment, and while the video is Saving it grows by videoScale,
                    // so 0.3 gives 1.3x.
                    if (imageSaveState.value == Saving) {
                        scaleX = imageScaleAdjustment.value
                        scaleY = imageScaleAdjustment.value
                    } else if (videoSaveState.value == Saving) {
                        scaleX = 1f + videoScale.value
                        scaleY = 1f + videoScale.value
                    }
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .onGloballyPositioned {
                        // The video icon Box's root position is stored in labelBounds.
                        labelBounds.value = it.positionInRoot()
                    }
                    .semantics(false) {
                        role = Role.Button
                    }
                    .clickableWithDelay {
                        // Same gate as the image target, so neither callback fires during a save.
                        if (imageSaveState.value != Saving && videoSaveState.value != Saving) {
                            onVideoClick()
                        }
                    }
                    .size(86.dp),
                contentAlignment = Alignment.Center
            ) {
                if(videoSaveState.value == Saving || videoSaveState.value == SaveSucceed) {
                    // Same progress rule as the image ring, but driven by videoScaleFactor.
                    CircularProgressIndicator(
                        progress = { if (videoSaveState.value == SaveSucceed) 1f else videoScaleFactor.value },
                        modifier = Modifier
                            .fillMaxSize(),
                        color = AppColors.lavenderLight,
                        strokeWidth = 4.dp,
                        trackColor = AppColors.transparent,
                        gapSize = 0.dp
                    )
                }

                // On success the check icon replaces the video icon.
                if(videoSaveState.value == SaveSucceed) {
                    Image(
                        painter = painterResource(AppDrawableResources.checkIcon),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize().padding(4.dp)
                    )
                } else {
                    Image(
                        painter = painterResource(AppDrawableResources.videoIcon),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize().padding(4.dp)
                    )
                }
            }

            Text(
                text = stringResource(AppStringResources.videoSaveLabel),
                modifier = Modifier
                    .padding(top = 1.dp)
                    .graphicsLayer {
                        // The video label also reads imageScaleAdjustment, so both labels fade
                        // together by the same amount.
                        alpha = imageScaleAdjustment.value
                    },
                style = textStyle
            )
        }
    }
}
