/*
 * Shows the expanded detail card for one paint item as a full-screen overlay inside an
 * animated-visibility scope. Each time the transition's current state or the navigator value
 * changes, an effect runs the controller toward startValue and calls onDismiss. It then animates
 * endAnimatable and flips the shared flags, so the icon fades out and the text fades in. The flags
 * valueA and valueB, the alpha state and the corner radius come from the caller. They are read
 * here during composition, drawing and layering, so changes from either side show on the next
 * frame.
 */
package app.colordetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.colordata.PaintItem
import compose.ui.SelectionState
import kotlinx.coroutines.launch

/**
 * Overlay content rendered inside an [AnimatedVisibilityScope].
 * Handles back presses, starts the animations whenever the transition state or the
 * selection state changes, and lays out the detail box in a ConstraintLayout.
 */
class AnimatedVisibilityContent(
    private val paintItem: PaintItem,
    private val selection: SelectionState,
    private val controller: Animatable<Float, AnimationVector1D>,
    private val startValue: Float,
    private val onDismiss: () -> Unit,
    private val endAnimatable: Animatable<Float, AnimationVector1D>,
    private val valueA: MutableState<Boolean>,
    private val valueB: MutableState<Boolean>,
    private val animatedAlpha: MutableFloatState,
    private val dispatcherHolder: CoroutineDispatcherHolder,
    private val onCancel: () -> Unit,
    private val cornerRadius: State<Dp>,
    private val onClose: () -> Unit,
) : ComposableContractWithScope<AnimatedVisibilityScope> {
    @Composable override fun invoke(targetState: AnimatedVisibilityScope) {
        // Handle back press
        BackHandler(enabled = true) { onCancel() }
        // Reading the current state rather than the target state means this key changes only when
        // the transition settles, not while it is running.
        val transition = targetState.transition.currentState
        val navigatorModel = selection.navigator.value

        // A change in either key cancels the running coroutine and starts it over, so an
        // interrupted controller animation never reaches onDismiss.
        LaunchedEffect(transition, navigatorModel) {
            launch {
                // animateTo suspends until the controller reaches startValue, so onDismiss and the
                // later steps run only after it finishes; cancellation stops the sequence here.
                controller.animateTo(targetValue = startValue)
                onDismiss()
                // The target is read from selection at this moment; running it in its own child
                // lets the flag updates below go ahead without waiting for it.
                launch { endAnimatable.animateTo(targetValue = selection.sharedBoundsValue) }
                // Sets the text alpha to the same sharedBoundsValue, hides the icon and reveals
                // the text; because valueB also gates drawing below, nothing in the overlay is
                // drawn before this runs unless valueB was already true.
                launch { animatedAlpha.floatValue = selection.sharedBoundsValue; valueA.value = false; valueB.value = true }
            }
        }
        // The traversal group keeps accessibility focus order inside the overlay; drawWithContent
        // skips drawing the children while valueB is false, but they are still measured and laid
        // out.
        val modifier = Modifier
            .semantics { isTraversalGroup = true }
            .drawWithContent { if (valueB.value) drawContent() }
            .fillMaxSize()
            // Consumes clicks so they do not reach the content underneath
            .clickableDefault { }
        ConstraintLayout(
            modifier = modifier
        )  {
            // The row color depends on whether this paint is among the selected paints; here it
            // only decides the icon tint below.
            val backgroundColor = ComposeUtils.getSelectionRowColor(selection.selectedPaints.contains(paintItem))
            // Collect references for views (for attaching to constraints)
            val contentBox = createRef()
            // Linked to all four parent edges, the 400 dp box is centered vertically in the
            // full-size layout and spans its width.
            Box(
                modifier = Modifier.height(400.dp).fillMaxWidth()
                    .constrainAs(contentBox) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }.graphicsLayer {
                        // Clipping is needed for the rounded shape to cut the background and
                        // children; the radius is read inside the layer block, so a radius change
                        // updates the layer without recomposing the box.
                        clip = true
                        shape = RoundedCornerShape(cornerRadius.value)
                    }
                    .background(ComposeUtils.getCategoryColor(paintItem.colorItem.name))
            ) {
                // The icon fades in and out over 100 ms as valueA toggles; the effect above sets
                // it false, so the icon leaves as the text arrives.
                AnimatedVisibility(
                    visible = valueA.value, enter = fadeIn(animationSpec = tween(durationMillis = 100)), exit = fadeOut(animationSpec = tween(
                        durationMillis = 100
                    ))
                ) {
                    // content to show; this FILLS the transformed box
                    Icon(
                        imageVector = selection.selectedCategory.getIcon(),
                        contentDescription = selection.selectedCategory.getIconDescription(paintItem),
                        tint = if (backgroundColor == Color.Transparent) ComposeUtils.getCategoryColor(paintItem.colorItem.name) else Color.White,
                        modifier = Modifier.fillMaxSize().padding(top = 5.dp),
                    )
                }
                // The text fades in over CHANGE_TEXT_TIMER milliseconds, truncated to Int, and
                // fades out with the default tween.
                AnimatedVisibility(
                    visible = valueB.value,
                    enter = fadeIn(animationSpec = tween(durationMillis = CHANGE_TEXT_TIMER.toInt())),
                    exit = fadeOut(animationSpec = tween())
                    ) {
                    // animatedAlpha multiplies with the AnimatedVisibility fade, so the text's
                    // final opacity is whatever sharedBoundsValue was when the effect set it.
                    Column(modifier = Modifier.fillMaxWidth().alpha(animatedAlpha.floatValue).padding(10.dp)) {
                        Text(
                            text = "${paintItem.paintNumber} ${paintItem.paintName}",
                            style = MaterialTheme.typography.h3,
                            color = Color.White,
                            textAlign = TextAlign.Left,
                            modifier = Modifier.fillMaxWidth()
                        )
                        // A blank category or group is left out, so no empty row is shown.
                        if (paintItem.category.isNotBlank()) Text(
                            text = paintItem.category,
                            style = MaterialTheme.typography.h4,
                            color = Color.White,
                            modifier = Modifier.fillMaxWidth()
                        )
                        if (paintItem.group.isNotBlank()) Text(
                            text = paintItem.group,
                            style = MaterialTheme.typography.h4,
                            color = Color.White,
                            modifier = Modifier.fillMaxWidth()
                        )
                        Spacer(Modifier.height(5.dp))
                        // Items whose color name equals UNDEFINED_CATEGORY_STRING show their
                        // toString text; others show the base color name, or the close hint when
                        // that name equals NO_BASE_COLOR.
                        if (paintItem.colorItem.name == UNDEFINED_CATEGORY_STRING) Text(
                            text = paintItem.toString(),
                            textAlign = TextAlign.Center,
                            color = Color.White,
                            style = MaterialTheme.typography.h4,
                            modifier = Modifier.fillMaxWidth()
                        ) else Text(
                            text = if (paintItem.baseColorItem.paintName == NO_BASE_COLOR) "Tap or click to close..." else paintItem.baseColorItem.paintName,
                            textAlign = TextAlign.Center,
                            color = Color.White,
                            style = MaterialTheme.typography.h4,
                            modifier = Modifier.fillMaxWidth()
                        )
                        Spacer(Modifier.height(5.dp))
                    }
                }
            }
        }
    }
}
