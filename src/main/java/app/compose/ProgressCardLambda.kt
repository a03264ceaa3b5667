/*
 * One Function3 class serves as several composable lambdas. Its integer type chooses which
 * composable body runs, and the four untyped slots are cast to that body's parameters. invoke
 * takes the Composer and change flags from its second and third arguments and passes them through
 * runComposable to the chosen body. The bodies are the gallery and daily cards with shared-element
 * transitions and progress overlays, a context menu item, the subscribe button label, and a
 * full-screen reward overlay that splits an amount into flying parts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuItem
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import anim.cardEnterTransition
import anim.cardExitTransition
import transition.WithAnimatedVisibilityScope
import app.daily.ui.DailyProgressContent
import compose.ui.DrawProgressBadge
import app.resources.strings.Res
import app.resources.strings.subscribe_continue
import app.resources.strings.subscribe_price_first
import app.resources.strings.subscribe_price_second
import app.resources.strings.subscribe_price_third
import app.premium.SubscribeType as SubscriptionPlan
import app.garriria.AdViewHolder as TipsAnchor
import app.garriria.GarriRiaRegistry as TipsAnchorRegistry
import app.garriria.GarriRiaData as GarriRiaInfo
import app.tips.TipsPart
import app.tips.ui.FlyingTips
import app.tips.ui.TipsAmountText
import app.tips.ui.TipsBurst
import app.animation.CountBadge as TipsCountView
import app.tips.ui.GarriRiaPhase
import app.tips.ui.TipsIcon
import app.compose.clickable.clickableWithDelay
import app.compose.clickable.noIndicationModifier
import app.ui.dimens.scaledDp
import app.ui.dimens.scaledSp
import metrics.cardCornerRadius
import metrics.imageCornerRadius
import paint.LastOpenedPaint
import theme.CardBackgroundColor
import compose.ui.colorImage

import com.melnelia.shared.data.model.DailyData
import com.melnelia.shared.data.model.MyGalleryData

import kotlin.math.abs
import kotlin.math.roundToInt

import org.jetbrains.compose.resources.stringResource

/** 合并的 Composable Lambda：按 type 分派到对应的内容 */
class ProgressCardLambda (@JvmField val type : Int, @JvmField val first : Any?, @JvmField val second : Any?, @JvmField val third : Any?, @JvmField val fourth : Any?) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each secondary constructor fixes the type code and the slot order for one branch of invoke.
     * A slot whose value does not match the cast in that branch fails with ClassCastException only
     * when the lambda is composed. Types 2, 4 and the overlay branch have no secondary constructor
     * and must be built with the primary one.
     */
    constructor(sharedScope : SharedTransitionScope, data : DailyData, onDailyClick : (DailyData) -> Unit, sharedContentRoot : Rect?) : this (1, sharedScope, data, onDailyClick, sharedContentRoot)
    constructor(sharedScope : SharedTransitionScope, data : MyGalleryData, onGalleryClick : (MyGalleryData) -> Unit, sharedContentRoot : Rect?) : this (0, sharedScope, data, onGalleryClick, sharedContentRoot)
    constructor(label : Function2<*, *, *>, scope : ContextMenuScope, leadingIcon : kotlin.jvm.functions.Function3<*, *, *, *>?, onClick : () -> Unit) : this (3, label, scope, leadingIcon, onClick)

    /** p2 为 Composer，p3 为变更标记 */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke (p1 : Any?, p2 : Any?, p3 : Any?) : Any? {
        // Both casts happen before dispatch, so a caller that passes a non-Composer or a non-Int
        // here fails for every type.
        val composer = p2 as Composer
        val changed = p3 as Int
        // Type codes 0 to 4 each have a branch. Any other value, including negative ones, falls
        // through to the reward overlay, which then expects the overlay's four slots.
        when (type) {
            0 -> (p1 as AnimatedVisibilityScope).runComposable(composer, changed) {
                GalleryCard(sharedScope = first as SharedTransitionScope, data = second as MyGalleryData, onGalleryClick = third as (MyGalleryData) -> Unit, sharedContentRoot = fourth as Rect?)
            }
            1 -> (p1 as AnimatedVisibilityScope).runComposable(composer, changed) {
                DailyCard(sharedScope = first as SharedTransitionScope, data = second as DailyData, onDailyClick = third as (DailyData) -> Unit, sharedContentRoot = fourth as Rect?)
            }
            // Here the receiver is a SharedTransitionScope, but DailyCard needs an
            // AnimatedVisibilityScope receiver. That scope comes from the content lambda of
            // WithAnimatedVisibilityScope, and the Box keeps the caller's modifier around the
            // card.
            2 -> (p1 as SharedTransitionScope).runComposable(composer, changed) {
                // The receiver is saved in a local first, because inside the nested lambdas this
                // would refer to their own receivers.
                val sharedScope = this
                val data = first as DailyData
                val modifier = second as Modifier
                val onDailyClick = third as (DailyData) -> Unit
                val sharedContentRoot = fourth as Rect?
                WithAnimatedVisibilityScope {
                    Box(modifier = modifier) {
                        DailyCard(sharedScope = sharedScope, data = data, onDailyClick = onDailyClick, sharedContentRoot = sharedContentRoot)
                    }
                }
            }
            3 -> (p1 as ContextMenuColors).runComposable(composer, changed) {
                // The label is itself a composable lambda and is called inside this composition. A
                // blank result throws IllegalStateException while composing.
                val label = (first as @Composable () -> String)()
                check(label.isNotBlank()) { "Label must not be blank" }
                // colors = this passes the ContextMenuColors receiver of this branch. The leading
                // icon may be null, and the item is always enabled.
                ContextMenuItem(modifier = Modifier, label = label, enabled = true, colors = this, leadingIcon = third as (@Composable (Color) -> Unit)?, onClick = fourth as () -> Unit)
            }
            // Only this branch leaves the first argument uncast, because the label does not use
            // its receiver.
            4 -> p1.runComposable(composer, changed) {
                SubscribeContinueLabel(plan = first as SubscriptionPlan, firstPrice = second as String, secondPrice = third as String, thirdPrice = fourth as String)
            }
            else -> (p1 as AnimatedVisibilityScope).runComposable(composer, changed) {
                GarriRiaOverlay(countProvider = first as () -> Number, infoProvider = second as () -> GarriRiaInfo?, onFinish = third as ((GarriRiaInfo) -> Unit)?, onPartArrived = fourth as (TipsPart) -> Unit)
            }
        }
        // Every branch returns Unit, which is what a composable lambda's Function3 contract
        // expects.
        return Unit
    }

    /** 以传入的 Composer 与变更标记执行 Composable 内容（编译后的 Composable Lambda 即 Function3） */
    @Suppress("UNCHECKED_CAST")
    private fun <T> T.runComposable (composer : Composer, changed : Int, content : @Composable T.() -> Unit) {
        // A Compose lambda takes every arity; Kotlin's cast to a function type would count it as Function2.
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, composer, changed)
    }
}

/** 每日进度卡片（带 AnimatedVisibility） */
@Composable
private fun AnimatedVisibilityScope.DailyCard (sharedScope : SharedTransitionScope, data : DailyData, onDailyClick : (DailyData) -> Unit, sharedContentRoot : Rect?) {
    // The shared content state is keyed by data.source, so the card pairs with whatever shared
    // element uses the same key in the other scene.
    val contentState = sharedScope.rememberSharedContentState(data.source)
    // The overlay starts visible and changes only for the card that matches the last opened
    // painting.
    val showOverlay = remember { mutableStateOf(true) }
    // The match needs both paintId and sourceKey to be equal. For that card the progress overlays
    // are hidden whenever its enter/exit transition is not in Visible, for example during PreEnter
    // while the card returns from the painting screen, and they reappear once it settles.
    if (data.paintId == LastOpenedPaint.paintId && data.source == LastOpenedPaint.sourceKey) {
        val animatedVisibilityScope = this
        // The effect is keyed on currentState, so it runs again on every transition state change
        // and reads the latest state from the saved scope.
        LaunchedEffect(transition.currentState) {
            showOverlay.value = animatedVisibilityScope.transition.currentState == EnterExitState.Visible
        }
        DisposableEffect(Unit) {
            onDispose { }
        }
    }
    // sharedElement is a member extension of SharedTransitionScope, hence with(sharedScope).
    // this@DailyCard passes the outer AnimatedVisibilityScope that drives the element's
    // visibility. Shadow and background use the same rounded shape, and aspectRatio 1 makes the
    // card square.
    val cardModifier = with(sharedScope) {
        Modifier.clickableWithDelay(onClick = { onDailyClick(data) })
            .sharedElement(contentState, this@DailyCard)
            .shadow(scaledDp(4), RoundedCornerShape(cardCornerRadius))
            .background(CardBackgroundColor, RoundedCornerShape(cardCornerRadius))
            .fillMaxWidth()
            .aspectRatio(1F)
    }
    Box(modifier = cardModifier) {
        // An unfinished image is inset by 2 scaled dp and clipped with imageCornerRadius. A
        // finished one fills the card with square corners. A null sharedContentRoot is replaced by
        // Rect.Zero.
        data.colorImage(Modifier.semantics { }
            .padding(if (data.colorAttribute.finished) 0.dp else scaledDp(2))
            .fillMaxSize()
            .clip(RoundedCornerShape(if (data.colorAttribute.finished) 0.dp else imageCornerRadius)), true, true, sharedContentRoot ?: Rect.Zero)
        // The centered progress overlay appears only when progress is above 0. The top-end overlay
        // below appears only for days other than today. Both also depend on showOverlay, and both
        // get their content from DailyProgressContent with indices 0 and 1.
        AnimatedVisibility(visible = showOverlay.value && data.colorAttribute.progress > 0, modifier = Modifier.align(Alignment.Center), enter = cardEnterTransition(), exit = cardExitTransition(), content = DailyProgressContent(data, 0) as @Composable AnimatedVisibilityScope.() -> Unit)
        AnimatedVisibility(visible = showOverlay.value && !data.isToday, modifier = Modifier.align(Alignment.TopEnd), enter = cardEnterTransition(), exit = cardExitTransition(), content = DailyProgressContent(data, 1) as @Composable AnimatedVisibilityScope.() -> Unit)
    }
}

/** 我的作品卡片（带 AnimatedVisibility） */
@Composable
private fun AnimatedVisibilityScope.GalleryCard (sharedScope : SharedTransitionScope, data : MyGalleryData, onGalleryClick : (MyGalleryData) -> Unit, sharedContentRoot : Rect?) {
    // Same shared-element key and last-opened overlay handling as DailyCard.
    val contentState = sharedScope.rememberSharedContentState(data.source)
    val showOverlay = remember { mutableStateOf(true) }
    if (data.paintId == LastOpenedPaint.paintId && data.source == LastOpenedPaint.sourceKey) {
        val animatedVisibilityScope = this
        LaunchedEffect(transition.currentState) {
            showOverlay.value = animatedVisibilityScope.transition.currentState == EnterExitState.Visible
        }
        DisposableEffect(Unit) {
            onDispose { }
        }
    }
    // Unlike the daily card, this card becomes a 9:16 portrait when the colorBean is
    // wallpaper-sized and is square otherwise.
    val cardModifier = with(sharedScope) {
        Modifier.clickableWithDelay(onClick = { onGalleryClick(data) })
            .sharedElement(contentState, this@GalleryCard)
            .shadow(scaledDp(4), RoundedCornerShape(cardCornerRadius))
            .background(CardBackgroundColor, RoundedCornerShape(cardCornerRadius))
            .fillMaxWidth()
            .aspectRatio(if (data.colorBean.isWallPaperSize) 9F / 16F else 1F)
    }
    Box(modifier = cardModifier) {
        data.colorImage(Modifier.semantics { }
            .padding(if (data.colorAttribute.finished) 0.dp else scaledDp(2))
            .fillMaxSize()
            .clip(RoundedCornerShape(if (data.colorAttribute.finished) 0.dp else imageCornerRadius)), true, true, sharedContentRoot ?: Rect.Zero)
        // Only one overlay is drawn here, the progress badge from the progress and finished
        // values. It shows while progress is above 0 and showOverlay holds.
        AnimatedVisibility(visible = showOverlay.value && data.colorAttribute.progress > 0, modifier = Modifier.align(Alignment.Center), enter = cardEnterTransition(), exit = cardExitTransition()) {
            DrawProgressBadge(data.colorAttribute.progress, data.colorAttribute.finished, Modifier)
        }
    }
}

/** 订阅继续按钮的标题与价格文案 */
@Composable
private fun SubscribeContinueLabel (plan : SubscriptionPlan, firstPrice : String, secondPrice : String, thirdPrice : String) {
    // The title and price line are centered vertically and horizontally in all the space the
    // button gives them.
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(Res.string.subscribe_continue), style = TextStyle(color = Color.White, fontSize = scaledSp(20f), fontWeight = FontWeight.Bold))
        // The choice uses the plan's ordinal, so the declaration order of SubscriptionPlan
        // constants decides which price appears: ordinal 0 uses firstPrice, 1 uses secondPrice and
        // 2 uses thirdPrice. Any higher ordinal throws NoWhenBranchMatchedException.
        val priceText = when (plan.ordinal) {
            0 -> stringResource(Res.string.subscribe_price_first, firstPrice)
            1 -> stringResource(Res.string.subscribe_price_second, secondPrice)
            2 -> stringResource(Res.string.subscribe_price_third, thirdPrice)
            else -> throw NoWhenBranchMatchedException()
        }
        // The price line is much smaller than the 20 sp bold title.
        Text(priceText, style = TextStyle(color = Color(0x80FFFFFF), fontSize = scaledSp(10f), fontWeight = FontWeight.Normal))
    }
}

/** 获得提示的全屏动画层 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
private fun AnimatedVisibilityScope.GarriRiaOverlay (countProvider : () -> Number, infoProvider : () -> GarriRiaInfo?, onFinish : ((GarriRiaInfo) -> Unit)?, onPartArrived : (TipsPart) -> Unit) {
    // infoProvider is read once and remembered, so later changes to its value are ignored. When it
    // returns null the overlay composes nothing and onFinish is never called.
    val info = remember { infoProvider() } ?: return
    val reward = info.type
    // The count, unlike info, is read again on every recomposition.
    val count = countProvider().toInt()
    val sourceAnchor = info.fromScene
    val targetAnchor = info.toScene
    // Both bounds are read from the registry during composition and are used to validate the
    // anchors and to place the flying parts and the burst.
    val sourceBounds = TipsAnchorRegistry.getParam(sourceAnchor)
    val targetBounds = TipsAnchorRegistry.getParam(targetAnchor)
    // A reward from the screen center first shows the Scale phase with icon and burst. Any other
    // source starts directly in Move.
    val phase = remember { mutableStateOf(if (sourceAnchor == TipsAnchor.ScreenCenter) GarriRiaPhase.Scale else GarriRiaPhase.Move) }
    val finished : MutableState<Boolean> = remember { mutableStateOf(false) }
    val targetColor = remember { mutableStateOf(Color.Transparent) }
    // The scrim starts transparent and animates to black at 0.6 alpha once the first-composition
    // effect changes the target.
    val overlayColor = animateColorAsState(targetColor.value, label = "tips_gain")
    LaunchedEffect(Unit) {
        targetColor.value = Color.Black.copy(alpha = 0.6f)
    }
    // An enabled handler with an empty body takes back presses, so back does nothing while the
    // overlay is shown.
    BackHandler(true) { }
    Box(modifier = Modifier.fillMaxSize().drawBehind { drawRect(overlayColor.value) }.noIndicationModifier()) {
        val countModifier = Modifier.offset {
            // The target bounds are read again at placement time, so the count view follows the
            // anchor's latest registered position. Center minus half the size gives the top-left
            // corner.
            val bounds = TipsAnchorRegistry.getParam(targetAnchor)
            IntOffset((bounds.center.x - bounds.size.width / 2f).roundToInt(), (bounds.center.y - bounds.size.height / 2f).roundToInt())
        }
        TipsCountView(count, false, countModifier, false, false, onClick = { })
        if (phase.value != GarriRiaPhase.Scale) {
            // If either anchor has zero or negative width or height, onFinish is called and the
            // rest of the overlay content is skipped.
            if (sourceBounds.size.width <= 0 || sourceBounds.size.height <= 0 || targetBounds.size.width <= 0 || targetBounds.size.height <= 0) {
                onFinish?.invoke(info)
                return
            }
            // 将奖励拆成最多 10 份飞行动画，余数并入最后一份
            val total = reward.amount
            // A zero amount finishes at once, and this check also keeps the division below from
            // getting a zero divisor.
            if (total == 0) {
                onFinish?.invoke(info)
                return
            }
            // Amounts up to 10 fly as that many parts of 1 each. Larger amounts use 10 parts and
            // put the remainder in the last one. For 25, perStep is 2 and sent reaches 20 on the
            // last pass, so that part is 25 - 20 + 2 = 7. That gives nine parts of 2 plus one of
            // 7, which sum to 25.
            val steps = if (abs(total) in 0..10) total else 10
            val perStep = total / steps
            val parts = ArrayList<TipsPart>()
            var sent = 0
            for (index in 0 until steps) {
                sent += perStep
                parts.add(if (index == steps - 1) TipsPart(total - sent + perStep) else TipsPart(perStep))
            }
            val size = parts.size
            // Each part gets its own FlyingTips with its index. On arrival it reports that part,
            // and only the last index also calls onFinish.
            for (index in 0 until parts.size) {
                val part = parts[index]
                FlyingTips(index, sourceBounds, targetBounds, Modifier, { part.amount }, {
                    onPartArrived(part)
                    if (index == size - 1) {
                        onFinish?.invoke(info)
                    }
                })
            }
            // When the finished flag is set, a burst is drawn at the target center with sizes of
            // 48 and 96 scaled dp. Its callback clears the flag and then calls onFinish.
            if (finished.value) {
                val startSize = scaledDp(48)
                val endSize = scaledDp(48) * 2
                TipsBurst(startSize, endSize, 500, targetBounds.center, {
                    finished.value = false
                    onFinish?.invoke(info)
                })
            }
        } else {
            // In the Scale phase a larger burst plays at the source center.
            TipsBurst(scaledDp(80), scaledDp(220), 800, TipsAnchorRegistry.getParam(sourceAnchor).center, null)
            // The icon's callback switches the phase to Move, which recomposes this Box into the
            // flying branch above.
            TipsIcon(48, Modifier.align(Alignment.Center)) {
                phase.value = GarriRiaPhase.Move
            }
            // The amount is shown with a plus sign, so an amount of 25 reads "+25".
            TipsAmountText(Modifier.align(Alignment.Center).wrapContentSize(), "+" + reward.amount)
        }
    }
}
