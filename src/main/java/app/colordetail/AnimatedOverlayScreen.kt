/*
 * Stages an intro sequence and an exit confirmation dialog in Compose. In the intro, a flag set
 * after the first composition starts the first panel's delayed entry and a frame animation plays.
 * The animation's completion callback then reveals the second panel, so onSecond's content appears
 * only after the frames end. All intro children share one custom layout at the same top offset.
 * The dialog pairs a caller-owned open flag with an internal visibility flag, so showing passes
 * through the panel's animation.
 */
@file:JvmName("AnimatedOverlayScreen")

package app.colordetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import app.ui.animation.AnimatedModalPanel
import app.ui.animation.DialogTransitionType
import app.ui.animation.SwipeSettings
import dimens.Dimens.dp
import app.resources.strings.*
import app.splash.FrameAnimator
import app.compose.clickable.TransitionFactory
import app.util.interop.dpToPx
import model.core.MathRounder
import org.jetbrains.compose.resources.DrawableResource

/**
 * Places onFirst and onSecond inside AnimatedVisibility wrappers, so each is composed only once
 * its wrapper's flag turns true.
 */
@Composable
fun ShowAnimatedPanels(
    onFirst: () -> Unit,
    onSecond: () -> Unit
) {
    // Stays false until the frame animation reports completion; remember keeps it across
    // recompositions so the second panel does not hide again.
    var textVisible by remember { mutableStateOf(false) }
    // Starts false so that the later switch to true, rather than the initial state, drives the
    // enter transitions.
    var itemsVisible by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // Top offset for every child, kept in whole pixels because place takes Int coordinates, and
    // recomputed from the current density on each recomposition.
    val helpBtnSize = MathRounder.roundToInt(dp(20).dpToPx(density))
    // Keyed on Unit, so it runs once per entry into composition; flipping the flag after the first
    // frame lets AnimatedVisibility animate in instead of starting already shown.
    LaunchedEffect(Unit) {
        itemsVisible = true
    }
    // Each child is measured with the parent's own constraints, so none is wider than maxWidth and
    // the centering offset is never negative; children overlap rather than stack.
    Layout(
        content = {
            AnimatedVisibility(
                visible = itemsVisible,
                enter = TransitionFactory.enterTransitionDelayed(500, 4),
                content = {}
            )
            AnimatedVisibility(
                visible = itemsVisible,
                enter = TransitionFactory.enterTransitionDelayed(500, 4) +
                    scaleIn(tween(durationMillis = 500, delayMillis = 500, easing = LinearEasing))
            ) {
                // Enters with the shared delayed transition plus a linear scale-in that waits 500
                // ms and then runs for 500 ms.
                onFirst()
            }
            AnimatedVisibility(
                visible = textVisible,
                enter = TransitionFactory.enterTransitionDelayed(500, 6)
            ) {
                // Tied to textVisible, so it enters only after the frame animator's onFinished has
                // run.
                onSecond()
            }

            // prepare the drawables once
            val frames = remember {
                // Remembered so the 60-entry array is built once; the animator below is given
                // indices 44 through 59, which must stay within this array's bounds.
                arrayOf<DrawableResource>(
                    Res.drawable.frame_0,
                    Res.drawable.frame_1,
                    Res.drawable.frame_2,
                    Res.drawable.frame_3,
                    Res.drawable.frame_4,
                    Res.drawable.frame_5,
                    Res.drawable.frame_6,
                    Res.drawable.frame_7,
                    Res.drawable.frame_8,
                    Res.drawable.frame_9,
                    Res.drawable.frame_10,
                    Res.drawable.frame_11,
                    Res.drawable.frame_12,
                    Res.drawable.frame_13,
                    Res.drawable.frame_14,
                    Res.drawable.frame_15,
                    Res.drawable.frame_16,
                    Res.drawable.frame_17,
                    Res.drawable.frame_18,
                    Res.drawable.frame_19,
                    Res.drawable.frame_20,
                    Res.drawable.frame_21,
                    Res.drawable.frame_22,
                    Res.drawable.frame_23,
                    Res.drawable.frame_24,
                    Res.drawable.frame_25,
                    Res.drawable.frame_26,
                    Res.drawable.frame_27,
                    Res.drawable.frame_28,
                    Res.drawable.frame_29,
                    Res.drawable.frame_30,
                    Res.drawable.frame_31,
                    Res.drawable.frame_32,
                    Res.drawable.frame_33,
                    Res.drawable.frame_34,
                    Res.drawable.frame_35,
                    Res.drawable.frame_36,
                    Res.drawable.frame_37,
                    Res.drawable.frame_38,
                    Res.drawable.frame_39,
                    Res.drawable.frame_40,
                    Res.drawable.frame_41,
                    Res.drawable.frame_42,
                    Res.drawable.frame_43,
                    Res.drawable.frame_44,
                    Res.drawable.frame_45,
                    Res.drawable.frame_46,
                    Res.drawable.frame_47,
                    Res.drawable.frame_48,
                    Res.drawable.frame_49,
                    Res.drawable.frame_50,
                    Res.drawable.frame_51,
                    Res.drawable.frame_52,
                    Res.drawable.frame_53,
                    Res.drawable.frame_54,
                    Res.drawable.frame_55,
                    Res.drawable.frame_56,
                    Res.drawable.frame_57,
                    Res.drawable.frame_58,
                    Res.drawable.frame_59
                )
            }

            FrameAnimator(
                modifier = Modifier.height(dp(252)) ,
                frames = frames,
                frameDelayMillis = 50L,
                scale = 0.3f,
                loop = false,
                playReversed = true,
                startFrameIndex = 44,
                endFrameIndex = 59,
                onFinished = {  textVisible = true }
            )
        },
        modifier = Modifier.fillMaxSize()
    ) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        // children centered horizontally, offset from the top by the help button size
        layout(constraints.maxWidth, constraints.maxHeight) {
            // For a 1080 px wide parent and a 400 px child, x is (1080 - 400) / 2 = 340 and y is
            // helpBtnSize.
            placeables.forEach { placeable ->
                placeable.place((constraints.maxWidth - placeable.width) / 2, helpBtnSize)
            }
        }
    }
}

/**
 * Shows nothing unless showDialog is true; dismissal writes false back to that caller-owned state.
 */
@Composable
fun ExitConfirmDialog(
    showDialog: MutableState<Boolean>,
    onExitClick: () -> Unit
) {
    if (showDialog.value) {
        // Remembered only while the if-block is in composition, so each reopening starts from
        // false and replays the entry animation.
        var dialogVisible = remember { mutableStateOf(false) }
        // Shown once composed: the content sits inside the hidden panel until then.
        LaunchedEffect(Unit) { dialogVisible.value = true }
        // onDismiss only clears the outer flag; once it is false the whole block leaves
        // composition, and dialogVisible is discarded with it.
        AnimatedModalPanel(
            visible = dialogVisible.value,
            onDismiss = { showDialog.value = false },
            properties = SwipeSettings(
                direction = DialogTransitionType.FADE
            ),
        ) {
            // dialogVisible is handed to the content, whose buttons hide the panel.
            ExitDialogContent (onExitClick, dialogVisible)
        }
    }
}
