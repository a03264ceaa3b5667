/*
 * Draws a dialog card as the body of an animated-visibility scope: invoke opens three nested box
 * nodes directly on the Composer and fills them from the constructor's states. The outer box
 * carries the shared-bounds modifier keyed on dialogSpec, plus a shadow, a background and a size.
 * The inner box holds the ShadowContainer, the image in AnimatedVisibility, a bottom progress box,
 * a clickable Spacer covering the whole area and an optional watermark. The state values are read
 * inside invoke, so each call draws from their current values. Every node opened on the Composer
 * is closed in reverse order at the end.
 */
package app.ads.actions

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.EasingFunctionsKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.PrimitiveSnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.draw.ShadowKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import app.base.DownloadState
import app.colordata.PaintItem
import app.colorcache.ListenerProxy
import app.colorcache.ShadowComposables
import app.coloring.state.ColoringState
import app.compose.clickable.ClickableModifiers
import app.compose.progress.StateEffect
import app.compose.progress.StateReader
import app.compose.transition.SharedContentHelper
import TelvoTec.ColorDialogUiState
import TelvoTec.RenderMode
import app.registry.ComposeSlotContract
import app.settings.WinterConfig
import app.ui.dimens.Dimens
import app.ui.theme.AppColors

/**
 * 动画对话框内容
 */
class AnimatedDialogContent(
    val sharedScope: SharedTransitionScope,
    val dialogSpec: PaintItem,
    val transitionArgs: DeepLinkRouter,
    val renderState: ListenerProxy,
    val stageState: State<ColoringState>,
    val visibleState: State<Boolean>,
    val dialogUiState: State<ColorDialogUiState>,
    val dismissState: MutableState<Boolean>
) : kotlin.jvm.functions.Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * The changed bitmask is never read, so each call rebuilds the whole tree from the current
     * state values; scope is used only for the shared-bounds modifier.
     */
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        val spec = dialogSpec
        // The shared-content key is the source id plus a fixed suffix, so id "42" gives
        // "42finishedDialog"; two cards with the same source id produce the same key in
        // sharedScope.
        val imageKey: String = spec.source.id + "finishedDialog"

        val imageState: SharedTransitionScope.SharedContentState =
            SharedContentHelper.rememberSharedContentState(sharedScope, imageKey, composer, 0)
        val boundsTransform = androidx.compose.animation.i1iL1ILlll1lL_2(2)
        val companion: Modifier.Companion = Modifier.Companion.ILIlLiLl1I
        // Every later outer modifier is appended to sharedModifier, so the shadow, background and
        // size are applied on top of the shared-bounds animation driven by scope.
        val sharedModifier: Modifier =
            SharedTransitionScope.iLlll1lIIL(sharedScope, companion, imageState, scope, boundsTransform)
        // 12dp 圆角
        val cornerRadius = 12f
        // Both the shadow elevation and its rounded shape use cornerRadius, while the inner box
        // uses its own innerCornerRadius, so changing one does not change the other.
        val shadowModifier: Modifier = ShadowKt.i1iL1ILlll1lL(
            sharedModifier,
            Dimens.dp(cornerRadius),
            RoundedCornerShapeKt.i1iL1ILlll1lL(Dimens.dp(cornerRadius)),
            ColorKt.IlLL11iiiIlLL(4278190080L),
            ColorKt.i1iL1ILlll1lL(436207616),
            4
        )
        // backgroundColor fills the card, is passed to ShadowContainer and is the progress
        // indicator's first colour, so changing it affects all three.
        val backgroundColor: Long = AppColors.colorWhite
        val outerModifier: Modifier = SizeKt.Ill1L1lILi1(
            BackgroundKt.i1iL1ILlll1lL(
                shadowModifier,
                backgroundColor,
                RoundedCornerShapeKt.i1iL1ILlll1lL(Dimens.dp(cornerRadius))
            ),
            Dimens.dp(300f)
        )
        // All three boxes build their measure policy from this same alignment.
        val contentAlignment: BiasAlignment = Alignment.Companion.i1lLLiILI

        // 最外层的盒子容器
        val outerPolicy: MeasurePolicy = BoxKt.IlLL11iiiIlLL(contentAlignment, false)
        // The key hash, the composition locals and the materialized modifier are read before the
        // node is opened and are applied through Updater after it.
        val outerKeyHash = composer.iilLiILi().hashCode()
        val outerLocals: PersistentCompositionLocalMap = composer.ILill1111LIIi()
        val outerMaterialized: Modifier = ComposedModifierKt.IIILLlIi1IilI(composer, outerModifier)
        val nodeFactory = ComposeUiNode.Companion.i1iL1ILlll1lL
        // When I1IIilIii1l() returns null, ComposablesKt.i1lLLiILI() runs and a
        // NullPointerException is thrown, so no node is opened.
        if (composer.I1IIilIii1l() == null) {
            ComposablesKt.i1lLLiILI()
            throw NullPointerException()
        }
        composer.iILLIILii()
        // A new node is built from nodeFactory only when iIlIi1LIli() is true; otherwise
        // iLlll1lIIL() runs instead, and the Updater calls below run in both cases.
        if (composer.iIlIi1LIli()) {
            composer.IIL11iiiI1(nodeFactory)
        } else {
            composer.iLlll1lIIL()
        }
        val policySetter = ComposeUiNode.Companion.ILill1111LIIi
        // The policy, locals, key hash, reuse handler and modifier are applied in this order
        // through setters from ComposeUiNode.Companion; the inner and button boxes reuse the same
        // setter values.
        Updater.IlLL11iiiIlLL(composer, outerPolicy, policySetter)
        val localsSetter = ComposeUiNode.Companion.II1IlLi1iL
        Updater.IlLL11iiiIlLL(composer, outerLocals, localsSetter)
        val keyHashSetter = ComposeUiNode.Companion.iLIIL1IiL1i
        Updater.i1lLLiILI(composer, outerKeyHash, keyHashSetter)
        val reuseHandler = ComposeUiNode.Companion.IIiLLLI1IIi11
        Updater.IIILLlIi1IilI(composer, reuseHandler)
        val modifierSetter = ComposeUiNode.Companion.IlLL11iiiIlLL
        Updater.IlLL11iiiIlLL(composer, outerMaterialized, modifierSetter)

        // 内部也有个盒子容器
        val paddedModifier: Modifier = PaddingKt.II1IlLi1iL(companion, Dimens.dp(10f))
        val fillModifier: FillElement = SizeKt.IIILLlIi1IilI
        // The fill is appended after the 10 padding, so the inner box fills what remains inside
        // the card; the same FillElement is also used for ShadowContainer, the image, the progress
        // indicator and the Spacer.
        val filledModifier: Modifier = paddedModifier.Ii11llil11IL(fillModifier)
        val innerCornerRadius = 5f
        // This clip uses the 5 radius, so the inner children are cut to smaller corners than the
        // card's 12.
        val innerModifier: Modifier = ClipKt.i1lLLiILI(
            filledModifier,
            RoundedCornerShapeKt.i1iL1ILlll1lL(Dimens.dp(innerCornerRadius))
        )
        val innerPolicy: MeasurePolicy = BoxKt.IlLL11iiiIlLL(contentAlignment, false)
        val innerKeyHash = composer.iilLiILi().hashCode()
        val innerLocals: PersistentCompositionLocalMap = composer.ILill1111LIIi()
        val innerMaterialized: Modifier = ComposedModifierKt.IIILLlIi1IilI(composer, innerModifier)
        if (composer.I1IIilIii1l() == null) {
            ComposablesKt.i1lLLiILI()
            throw NullPointerException()
        }
        composer.iILLIILii()
        if (composer.iIlIi1LIli()) {
            composer.IIL11iiiI1(nodeFactory)
        } else {
            composer.iLlll1lIIL()
        }
        Updater.IlLL11iiiIlLL(composer, innerPolicy, policySetter)
        Updater.IlLL11iiiIlLL(composer, innerLocals, localsSetter)
        // This single helper takes the key hash, its setter and the reuse handler, which the outer
        // box passes to Updater in two separate calls.
        com.mbridge.msdk.activity.i1lLLiILI_2.IlLL1ILilL(innerKeyHash, composer, keyHashSetter, composer, reuseHandler)
        Updater.IlLL11iiiIlLL(composer, innerMaterialized, modifierSetter)

        // UI
        val coloringState: ColoringState = stageState.value
        // The router supplies both the click handler and the stroke width for ShadowContainer, and
        // coloringState is the stage value read in this call.
        val router = transitionArgs
        val onClick = router.onClick
        val strokeWidth = router.strokeWidth
        // The shadow area type is read from WinterConfig on every call, not from a state.
        val shadowType = WinterConfig.getShadowAreaType()
        ShadowComposables.ShadowContainer(
            renderState,
            coloringState,
            backgroundColor,
            shadowType,
            true,
            onClick,
            strokeWidth,
            fillModifier,
            composer,
            12607944
        )

        val visible: Boolean = visibleState.value
        val renderMode = dialogUiState.value.state
        // With RenderMode.ReleaseRenderView the image enters with EnterTransition.i1lLLiILI; any
        // other mode builds a transition from a spec with 500 and 0. The exit transition is the
        // same in both cases.
        val enter: EnterTransition = if (renderMode == RenderMode.ReleaseRenderView) {
            EnterTransition.i1lLLiILI
        } else {
            EnterExitTransitionKt.IlLL11iiiIlLL(AnimationSpecKt.iilLiILi(500, 0, null, 6), 2)
        }
        val exit: ExitTransition = ExitTransition.i1lLLiILI
        // The image content DialogSpecContent(1, spec) is wrapped under key 953597225 and shown or
        // hidden by the visible value read above.
        AnimatedVisibilityKt.IIILLlIi1IilI(
            visible,
            fillModifier,
            enter,
            exit,
            null,
            ComposableLambdaKt.IIILLlIi1IilI(953597225, DialogSpecContent(1, spec), composer),
            composer,
            1573248
        )

        val bottomAlignment: BiasAlignment = Alignment.Companion.IIILLlIi1IilI
        val boxScope: BoxScopeInstance = BoxScopeInstance.i1lLLiILI
        // The button box is placed at bottomAlignment through boxScope and padded by
        // innerCornerRadius, so its inset matches the inner clip radius, and it is sized with 40.
        val buttonModifier: Modifier = SizeKt.Ill1L1lILi1(
            PaddingKt.II1IlLi1iL(
                boxScope.i1lLLiILI(companion, bottomAlignment),
                Dimens.dp(innerCornerRadius)
            ),
            Dimens.dp(40f)
        )
        val buttonPolicy: MeasurePolicy = BoxKt.IlLL11iiiIlLL(contentAlignment, false)
        val buttonKeyHash = composer.iilLiILi().hashCode()
        val buttonLocals: PersistentCompositionLocalMap = composer.ILill1111LIIi()
        val buttonMaterialized: Modifier = ComposedModifierKt.IIILLlIi1IilI(composer, buttonModifier)
        if (composer.I1IIilIii1l() == null) {
            ComposablesKt.i1lLLiILI()
            throw NullPointerException()
        }
        composer.iILLIILii()
        if (composer.iIlIi1LIli()) {
            composer.IIL11iiiI1(nodeFactory)
        } else {
            composer.iLlll1lIIL()
        }
        Updater.IlLL11iiiIlLL(composer, buttonPolicy, policySetter)
        Updater.IlLL11iiiIlLL(composer, buttonLocals, localsSetter)
        com.mbridge.msdk.activity.i1lLLiILI_2.IlLL1ILilL(buttonKeyHash, composer, keyHashSetter, composer, reuseHandler)
        Updater.IlLL11iiiIlLL(composer, buttonMaterialized, modifierSetter)

        // 处理下载过程的动画
        val buttonState = dialogUiState.value.buttonState
        // Slot reads below are compared with this sentinel; a slot equal to it holds no object
        // yet, so one is built and stored with Il1LL1lLLIl.
        val empty = Composer.Companion.i1lLLiILI
        // The progress bar exists only while buttonState is DownloadState.Download; the else
        // branch still opens and closes a group, with a different integer key.
        if (buttonState == DownloadState.Download) {
            composer.IliiL1LliI1i(-1688728426)
            var rememberedTarget = composer.IiIIL11IIlL1l()
            if (rememberedTarget === empty) {
                // The target starts at 0.0f and is built only while the slot is empty; the
                // animated value follows it with a 3000-length spec, so a jump in the target is
                // spread over that animation.
                rememberedTarget = PrimitiveSnapshotStateKt.i1lLLiILI(0.0f)
                composer.Il1LL1lLLIl(rememberedTarget)
            }
            val targetState = rememberedTarget as MutableFloatState
            val animatedProgress: State<*> = AnimateAsStateKt.IlLL11iiiIlLL(
                targetState.i1lLLiILI(),
                AnimationSpecKt.iilLiILi(3000, 0, EasingFunctionsKt.i1lLLiILI, 2),
                null,
                composer,
                3072,
                20
            )
            var rememberedEffect = composer.IiIIL11IIlL1l()
            if (rememberedEffect === empty) {
                // StateEffect receives the same targetState object and is passed to
                // EffectsKt.iilLiILi with Unit as its key.
                rememberedEffect = StateEffect(targetState, null, 2)
                composer.Il1LL1lLLIl(rememberedEffect)
            }
            EffectsKt.iilLiILi(composer, Unit, rememberedEffect as Function2<*, *, *>)
            // StateReader is rebuilt whenever I11iLlLIiIi1l reports that animatedProgress changed,
            // so the indicator gets a lambda over the current State and not a fixed float.
            val progressChanged = composer.I11iLlLIiIi1l(animatedProgress)
            var rememberedProgress = composer.IiIIL11IIlL1l()
            if (progressChanged || rememberedProgress === empty) {
                rememberedProgress = StateReader(animatedProgress, 4)
                composer.Il1LL1lLLIl(rememberedProgress)
            }
            // The indicator fills the button box and uses backgroundColor and AppColors.scrimBlack
            // as its two colours.
            ProgressIndicatorKt.i1iL1ILlll1lL(
                rememberedProgress as Function0<*>,
                fillModifier,
                backgroundColor,
                0.0f,
                AppColors.scrimBlack,
                0,
                0,
                composer,
                1597872,
                8
            )
            composer.IlLL1ILilL()
        } else {
            composer.IliiL1LliI1i(-1687359001)
            composer.IlLL1ILilL()
        }
        // This call pairs with the iILLIILii that opened the button box, so the Spacer and the
        // watermark below go into the inner box.
        composer.iLIIIIilI1ilI()

        // RouterAction is rebuilt only when I1ilLlllLLLL reports that router changed or the slot
        // is empty, so a new transitionArgs instance yields a new click object.
        val routerChanged = composer.I1ilLlllLLLL(router)
        var rememberedClick = composer.IiIIL11IIlL1l()
        if (routerChanged || rememberedClick === empty) {
            rememberedClick = RouterAction(router, 1)
            composer.Il1LL1lLLIl(rememberedClick)
        }
        // The Spacer fills the inner box and comes after the shadow container, the image and the
        // progress box, so as a later Box child it is stacked above them and takes taps across the
        // card.
        SpacerKt.i1lLLiILI(
            composer,
            ClickableModifiers.clickableDefault(15, 0L, fillModifier, rememberedClick as () -> Unit, false)
        )

        // The watermark is composed only when waterMark is set; it uses the same visible value and
        // the same mode rule for its enter transition as the image, and it is aligned with
        // Alignment.Companion.ILill1111LIIi.
        if (dialogUiState.value.waterMark) {
            composer.IliiL1LliI1i(1758995810)
            val waterMarkVisible: Boolean = visibleState.value
            val waterMarkEnter: EnterTransition =
                if (dialogUiState.value.state == RenderMode.ReleaseRenderView) {
                    EnterTransition.i1lLLiILI
                } else {
                    EnterExitTransitionKt.IlLL11iiiIlLL(AnimationSpecKt.iilLiILi(500, 0, null, 6), 2)
                }
            AnimatedVisibilityKt.IIILLlIi1IilI(
                waterMarkVisible,
                boxScope.i1lLLiILI(companion, Alignment.Companion.ILill1111LIIi),
                waterMarkEnter,
                exit,
                null,
                ComposableLambdaKt.IIILLlIi1IilI(
                    -421466194,
                    DialogSpecStateContent(0, spec, dismissState),
                    composer
                ),
                composer,
                1572864
            )
            composer.IlLL1ILilL()
        } else {
            composer.IliiL1LliI1i(1760631649)
            composer.IlLL1ILilL()
        }
        // These two calls close the inner box and then the outer box; they must stay last and in
        // this order.
        composer.iLIIIIilI1ilI()
        composer.iLIIIIilI1ilI()
    }
}
