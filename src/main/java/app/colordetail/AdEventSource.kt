/*
 * Implements a three-argument function whose selector picks one of three composable bodies.
 * Selectors 0 and 1 take an AnimatedVisibilityScope and a composer, test the scope's transition
 * state against EnterExitState.Visible, and draw a widget with a remembered wrapper around
 * onClick. Any other selector takes a Modifier and a composer, and returns a press-animated
 * clickable modifier instead of Unit. Every branch caches its objects in composer slots, so the
 * order of remembered reads inside a branch must stay the same between recompositions.
 */
package app.colordetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimatableKt
import androidx.compose.foundation.interaction.InteractionSourceKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.compose.clickable.ClickableModifiers
import app.compose.clickable.PressAnimationLambda
import kotlin.jvm.functions.Function3 as SuspendFunction3
import app.dimens.Dimens
import app.lambda.DispatchingLambda
import app.resources.strings.AppStringResources
import app.resources.strings.Singletons
import compose.ui.IconButtons
import app.ui.theme.AppColors
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.StringResourcesKt

/**
 * Holds the branch selector and the click action that all branches share. Because it implements
 * Function3, one instance can be passed wherever a three-argument lambda is expected.
 */
class AdEventSource(
    val selector: Int,
    val onClick: () -> Unit
) : SuspendFunction3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // The Modifier companion is the empty starting modifier that branches 0 and 1 build on.
        val companion: Modifier = Modifier
        // Composer.Empty marks a slot that has never been written, and each remember block below
        // compares against it by identity.
        val empty = Composer.Empty
        when (selector) {
            0 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val strings = Singletons.ALTERNATE_INSTANCE
                val resourceGroup = AppStringResources.resourceGroup
                val label = AppStringResources.buttonLabel.value as StringResource
                // Any state other than EnterExitState.Visible, such as PreEnter or PostExit, gives
                // false, and that flag is handed to LabelButton.
                val visible = scope.i1lLLiILI().i1lLLiILI.i1lLLiILI() == EnterExitState.Visible
                var semanticsBlock = composer.rememberedValue()
                // Without a key, the semantics block is created only on the first composition, and
                // later passes reuse the stored instance.
                if (semanticsBlock === empty) {
                    semanticsBlock = DispatchingLambda(5)
                    composer.updateRememberedValue(semanticsBlock)
                }
                // Gives the button a fixed size of 303 by 52 dp on top of the semantics modifier.
                val modifier = SizeKt.IlLL1ILilL(
                    SemanticsModifierKt.i1iL1ILlll1lL(companion, false, semanticsBlock as Function1<Any?, Unit>),
                    Dimens.dp(303),
                    Dimens.dp(52)
                )
                // Copies IconButtons.titleStyle with a 21 sp font size passed in.
                val style = TextStyle.i1iL1ILlll1lL(IconButtons.titleStyle, 0L, Dimens.sp(21), null, null, null, 0L, null, 0L, null, 16777213)
                // The flag returned for onClick forces a new wrapper when the caller supplies a
                // different action, so the button does not keep calling an earlier one.
                val onClickChanged = composer.I11iLlLIiIi1l(onClick)
                var clickBlock = composer.rememberedValue()
                if (onClickChanged || clickBlock === empty) {
                    // Selector 1 tells this wrapper apart from the title's wrapper, which uses 2.
                    clickBlock = OnClickLambda(1, onClick)
                    composer.updateRememberedValue(clickBlock)
                }
                IconButtons.LabelButton(label, clickBlock as Function0<Unit>, modifier, 0L, visible, style, composer, 0, 8)
                return Unit
            }
            1 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val strings = Singletons.ALTERNATE_INSTANCE
                val resourceGroup = AppStringResources.resourceGroup
                // Resolves the title text through the Compose resources string lookup during
                // composition.
                val title = StringResourcesKt.stringResource(AppStringResources.titleLabel.value as StringResource, composer, 0)
                val weight = FontWeight.Il1iIlL1L
                val fontSize = Dimens.sp(18)
                val color = AppColors.textColor
                // Builds the title style from the theme text color, an 18 sp size and the chosen
                // weight.
                val style = TextStyle(color, fontSize, weight, 0L, null, 0, 0, 0L, 16777208)
                var semanticsBlock = composer.rememberedValue()
                if (semanticsBlock === empty) {
                    semanticsBlock = DispatchingLambda(4)
                    composer.updateRememberedValue(semanticsBlock)
                }
                val modifier = SemanticsModifierKt.i1iL1ILlll1lL(companion, false, semanticsBlock as Function1<Any?, Unit>)
                val visible = scope.i1lLLiILI().i1lLLiILI.i1lLLiILI() == EnterExitState.Visible
                val onClickChanged = composer.I11iLlLIiIi1l(onClick)
                var clickBlock = composer.rememberedValue()
                if (onClickChanged || clickBlock === empty) {
                    clickBlock = OnClickLambda(2, onClick)
                    composer.updateRememberedValue(clickBlock)
                }
                // Draws the title as clickable text and passes along the visibility flag and the
                // remembered click wrapper.
                TextKt.i1iL1ILlll1lL(
                    title,
                    ClickableModifiers.clickable(13, 0L, modifier, clickBlock as Function0<Unit>, visible),
                    0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131068
                )
                return Unit
            }
            else -> {
                // In this branch the first argument is the modifier to decorate, not an
                // AnimatedVisibilityScope.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.IliiL1LliI1i(1848836333)
                var sourceValue = composer.rememberedValue()
                if (sourceValue === empty) {
                    // The interaction source is created once and kept, so the press effect and the
                    // clickable observe the same instance.
                    sourceValue = InteractionSourceKt.i1lLLiILI()
                    composer.updateRememberedValue(sourceValue)
                }
                val source = sourceValue as MutableInteractionSource
                var animatableValue = composer.rememberedValue()
                if (animatableValue === empty) {
                    // The animatable starts at 1.0f and is remembered, so its running value
                    // survives recomposition.
                    animatableValue = AnimatableKt.i1lLLiILI(1.0f)
                    composer.updateRememberedValue(animatableValue)
                }
                val animatable = animatableValue as Animatable<*, *>
                val animatableChanged = composer.I1ilLlllLLLL(animatable)
                var pressEffect = composer.rememberedValue()
                // The press effect is rebuilt when the animatable's identity changes, and it ties
                // the interaction source to that animatable.
                if (animatableChanged || pressEffect === empty) {
                    pressEffect = PressAnimationLambda(source, animatable, null, 0)
                    composer.updateRememberedValue(pressEffect)
                }
                // Run the press animation while the interaction source stays the same
                EffectsKt.iilLiILi(composer, source, pressEffect as Function2<Any?, Any?, Any?>)
                // The animatable is checked again because the layer block must capture the same
                // animatable as the press effect.
                val layerChanged = composer.I1ilLlllLLLL(animatable)
                var layerBlock = composer.rememberedValue()
                if (layerChanged || layerBlock === empty) {
                    // The layer block receives the animatable, so the graphics layer can follow
                    // its value.
                    layerBlock = LottieSpeedEffect(animatable, 2)
                    composer.updateRememberedValue(layerBlock)
                }
                // The same interaction source is passed here, so presses on the clickable feed the
                // animation.
                val result = ClickableModifiers.pressClickable(
                    GraphicsLayerModifierKt.i1lLLiILI(modifier, layerBlock as Function1<Any?, Unit>),
                    500L, true, source, null, onClick
                )
                composer.IlLL1ILilL()
                return result
            }
        }
    }

}
