/*
 * Bundles many one-argument callbacks into a single Function1 class, where the integer variant
 * fixed at construction picks the branch that invoke runs. Each branch casts its argument to the
 * type it expects. It then returns Unit, negates an Int, reads a field, forwards a fixed string
 * with a semantics receiver, looks up a serializer for a KClass, draws with a two-color brush, or
 * fills in a Json configuration builder. Variant 28 builds the serializers module and hands a new
 * instance with variant 29 to the ContentNode family, so that instance later runs the else branch.
 */
package app.lambda

import stream.buffer.BufferedSink2

import app.lottie.PreviewLambdas

import app.model.PageAction
import app.model.OpenAction
import app.model.CloseAction
import app.model.ShowAction
import app.model.HideAction
import app.model.StartAction
import app.model.StopAction
import app.model.ResetAction
import app.model.SaveAction
import app.model.LoadAction
import app.model.ShareAction
import app.model.RewardAction
import app.model.PurchaseAction
import app.model.NavigateAction
import app.model.DelayAction

import app.layout.Figure
import app.layout.RoundFigure
import app.layout.SquareFigure
import app.layout.LineFigure
import app.layout.PathFigure
import app.layout.Fill
import app.layout.SolidFill
import app.layout.LinearFill
import app.layout.RadialFill
import app.layout.PatternFill
import app.layout.ImageFill
import app.layout.NoFill
import app.layout.TextureFill

import app.content.ContentNode
import app.content.TextNode
import app.content.FallbackNode
import app.content.ImageNode
import app.content.GroupNode
import app.content.ButtonNode
import app.content.SpacerNode

import app.assets.AssetSource
import app.assets.BundledAsset
import app.assets.RemoteAsset

import kotlin.collections.Il1LL1lLLIl_2
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import app.config.Trigger
import app.config.TimeTrigger
import app.config.EventTrigger
import app.config.LevelTrigger
import app.config.Condition
import app.config.AllCondition
import app.config.AnyCondition
import app.config.NotCondition
import app.config.Reward
import app.config.CoinReward
import app.config.ToolReward
import app.config.HintReward
import app.config.Placement
import app.config.TopPlacement
import app.config.BottomPlacement
import app.config.CenterPlacement
import app.config.Offer
import app.config.FreeOffer
import app.config.PaidOffer
import app.config.TrialOffer
import app.config.BundleOffer
import app.config.Limit
import app.config.DailyLimit
import app.config.TotalLimit

import app.stream.StreamSettings

import app.coloring.state.ColorRegionTracker

import app.theme.QualityFactory
import app.serialization.CacheAccess
import app.polymorphic.InterfaceSerializer
import app.reflect.ClassInspector
import app.builtins.SerializationErrors2
import app.json.JsonConfigBuilder
import app.modules.SerializerRegistry

import kotlinx.serialization.KSerializer
import kotlin.jvm.functions.Function1
import kotlin.reflect.KClass
import kotlin.Unit

/**
 * The variant is the only state and cannot change, so an instance always runs the same branch, and
 * two instances with equal variants run the same code.
 */
class DispatchingLambda(val variant: Int) : Function1<Any?, Any?> {

    /**
     * Does not keep the Animatable it receives and fixes the variant at 21, whose branch only
     * casts its argument and returns Unit.
     */
    constructor(animatable: Animatable<*, *>) : this(21)

    /**
     * A variant with no branch of its own, such as the 29 created in branch 28, falls through to
     * the else branch.
     */
    override fun invoke(arg: Any?): Any? = when (variant) {
        // Branches 0, 9, 10, 11, 15 and 21 do nothing beyond the cast and return Unit. A null or
        // wrong-typed argument still throws at the cast, except in 21, whose cast accepts null.
        0 -> { arg as StreamSettings; Unit }
        // Returns the negation, so 5 gives -5 and -3 gives 3. Int.MIN_VALUE has no positive
        // counterpart and comes back unchanged because Int negation wraps. Branches 2 and 6
        // compute the same result.
        1 -> { arg as Int; -arg }
        2 -> { arg as Int; -arg }
        // Returns whatever SemanticsPropertiesKt.iLlll1lIIL returns for the fixed string and the
        // receiver. The other semantics branches differ only in that string.
        3 -> { arg as SemanticsPropertyReceiver; SemanticsPropertiesKt.iLlll1lIIL("double_tool_reward_button", arg) }
        4 -> { arg as SemanticsPropertyReceiver; SemanticsPropertiesKt.iLlll1lIIL("treasure_box_cancel", arg) }
        5 -> { arg as SemanticsPropertyReceiver; SemanticsPropertiesKt.iLlll1lIIL("treasure_box_reward", arg) }
        6 -> { arg as Int; -arg }
        // Maps a ColorRegionTracker to its groupIndex; an argument of any other type fails at the
        // cast.
        7 -> { val colorGroupInfo = arg as ColorRegionTracker; colorGroupInfo.groupIndex }
        8 -> { arg as SemanticsPropertyReceiver; SemanticsPropertiesKt.iLlll1lIIL("level_loading", arg) }
        9 -> { arg as Float; Unit }
        10 -> { arg as DrawScope; Unit }
        11 -> { arg as DrawScope; Unit }
        12 -> { arg as SemanticsPropertyReceiver; SemanticsPropertiesKt.iLlll1lIIL("progress_treasure_box", arg) }
        13 -> { arg as SemanticsPropertyReceiver; SemanticsPropertiesKt.iLlll1lIIL("coloring_page_reset_button", arg) }
        14 -> { arg as SemanticsPropertyReceiver; SemanticsPropertiesKt.iLlll1lIIL("treasure_box_title", arg) }
        15 -> { arg as BufferedSink2; Unit }
        // Tries the cached serializer first. Only when none is found and ClassInspector reports an
        // interface does it build an InterfaceSerializer; otherwise the result is null. For
        // example, an interface with no cached entry yields a new InterfaceSerializer, while a
        // non-interface class with no entry yields null.
        16 -> { val m = arg as KClass<*>; CacheAccess.serializerOrNull(m) ?: if (ClassInspector.isInterfaceType(m)) InterfaceSerializer(m) else null }
        // Runs the same lookup as branch 16, but a found serializer is passed through
        // SerializationErrors2.nullable before it is returned. A null lookup stays null because of
        // the safe call, so nullable is never called with null.
        17 -> { val m = arg as KClass<*>; (CacheAccess.serializerOrNull(m) ?: if (ClassInspector.isInterfaceType(m)) InterfaceSerializer(m) else null)?.let { SerializationErrors2.nullable(it) } }
        18 -> { arg as SemanticsPropertyReceiver; SemanticsPropertiesKt.iLlll1lIIL("close_rating_dialog_button", arg) }
        19 -> { arg as SemanticsPropertyReceiver; SemanticsPropertiesKt.iLlll1lIIL("rating_dialog_title", arg) }
        // The receiver's own illlIIL1IL1L call runs before the brush call, so the brush drawing
        // comes after it in order. The brush gets two colors in a fixed order: Color.iLlll1lIIL
        // first, then QualityFactory.overlayColor. arg.i1lLLiILI() is passed into the DrawScope
        // call along with the literal arguments.
        20 -> { arg as ContentDrawScope; arg.illlIIL1IL1L(); DrawScope.iLlII1Li1lIi1(arg, Brush.Companion.i1iL1ILlll1lL(Il1LL1lLLIl_2.iLIIL1IiL1i(arrayOf(Color.iLlll1lIIL, QualityFactory.overlayColor))), 0L, arg.i1lLLiILI(), 0.0f, null, null, 0, 122) }
        21 -> { val animatable = arg as Animatable<*, *>?; Unit }
        22 -> { arg as SemanticsPropertyReceiver; SemanticsPropertiesKt.iLlll1lIIL("picture_progress_completed", arg) }
        23 -> { arg as SemanticsPropertyReceiver; SemanticsPropertiesKt.iLlll1lIIL("picture_progress_underway", arg) }
        24 -> { arg as SemanticsPropertyReceiver; SemanticsPropertiesKt.iLlll1lIIL("page_exit_button", arg) }
        25 -> { arg as SemanticsPropertyReceiver; SemanticsPropertiesKt.iLlll1lIIL("topbar_title", arg) }
        26 -> { arg as SemanticsPropertyReceiver; SemanticsPropertiesKt.iLlll1lIIL("page_exit_button", arg) }
        27 -> { arg as SemanticsPropertyReceiver; SemanticsPropertiesKt.iLlll1lIIL("topbar_title", arg) }
        28 -> { 
                // Json configuration: flags plus the polymorphic serializer registrations
                val builder = arg as JsonConfigBuilder
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                builder.encodeDefaults = true
                
                // One registry is shared by every family below, and each family hands it to
                // IlLL1ILilL as its last step. registry.build() runs only after all eleven
                // families, so the module covers them all.
                val registry = SerializerRegistry()

                // Each family starts from its base class and then receives every subclass paired
                // with that subclass's own serializer. To add a subclass, put its pair above the
                // family's IlLL1ILilL(registry) line, matching the order every family here
                // follows.
                val contentNodes = com.facebook.applinks.i1iL1ILlll1lL_2(ContentNode::class)
                contentNodes.ILILilI1l1ll(TextNode::class, TextNode.serializer())
                contentNodes.ILILilI1l1ll(FallbackNode::class, FallbackNode.serializer())
                contentNodes.ILILilI1l1ll(ImageNode::class, ImageNode.serializer())
                contentNodes.ILILilI1l1ll(GroupNode::class, GroupNode.serializer())
                contentNodes.ILILilI1l1ll(ButtonNode::class, ButtonNode.serializer())
                contentNodes.ILILilI1l1ll(SpacerNode::class, SpacerNode.serializer())
                // Only this family and the next four (AssetSource, PageAction, Figure, Fill)
                // receive a function through IliiL1LliI1i. Here it is variant 29, which lands in
                // the else branch, so it returns FallbackNode.serializer() for any String?
                // argument, including null.
                contentNodes.IliiL1LliI1i(DispatchingLambda(29))
                contentNodes.IlLL1ILilL(registry)

                val assetSources = com.facebook.applinks.i1iL1ILlll1lL_2(AssetSource::class)
                assetSources.ILILilI1l1ll(BundledAsset::class, BundledAsset.serializer())
                assetSources.ILILilI1l1ll(RemoteAsset::class, RemoteAsset.serializer())
                // This family and the next three pass PreviewLambdas with indexes 0 to 3 where
                // ContentNode passes its own variant 29.
                assetSources.IliiL1LliI1i(PreviewLambdas(0))
                assetSources.IlLL1ILilL(registry)

                val pageActions = com.facebook.applinks.i1iL1ILlll1lL_2(PageAction::class)
                pageActions.ILILilI1l1ll(OpenAction::class, OpenAction.serializer())
                pageActions.ILILilI1l1ll(CloseAction::class, CloseAction.serializer())
                pageActions.ILILilI1l1ll(ShowAction::class, ShowAction.serializer())
                pageActions.ILILilI1l1ll(HideAction::class, HideAction.serializer())
                pageActions.ILILilI1l1ll(StartAction::class, StartAction.serializer())
                pageActions.ILILilI1l1ll(StopAction::class, StopAction.serializer())
                pageActions.ILILilI1l1ll(ResetAction::class, ResetAction.serializer())
                pageActions.ILILilI1l1ll(SaveAction::class, SaveAction.serializer())
                pageActions.ILILilI1l1ll(LoadAction::class, LoadAction.serializer())
                pageActions.ILILilI1l1ll(ShareAction::class, ShareAction.serializer())
                pageActions.ILILilI1l1ll(RewardAction::class, RewardAction.serializer())
                pageActions.ILILilI1l1ll(PurchaseAction::class, PurchaseAction.serializer())
                pageActions.ILILilI1l1ll(NavigateAction::class, NavigateAction.serializer())
                pageActions.ILILilI1l1ll(DelayAction::class, DelayAction.serializer())
                pageActions.IliiL1LliI1i(PreviewLambdas(1))
                pageActions.IlLL1ILilL(registry)

                val figures = com.facebook.applinks.i1iL1ILlll1lL_2(Figure::class)
                figures.ILILilI1l1ll(RoundFigure::class, RoundFigure.serializer())
                figures.ILILilI1l1ll(SquareFigure::class, SquareFigure.serializer())
                figures.ILILilI1l1ll(LineFigure::class, LineFigure.serializer())
                figures.ILILilI1l1ll(PathFigure::class, PathFigure.serializer())
                figures.IliiL1LliI1i(PreviewLambdas(2))
                figures.IlLL1ILilL(registry)

                val fills = com.facebook.applinks.i1iL1ILlll1lL_2(Fill::class)
                fills.ILILilI1l1ll(SolidFill::class, SolidFill.serializer())
                fills.ILILilI1l1ll(LinearFill::class, LinearFill.serializer())
                fills.ILILilI1l1ll(RadialFill::class, RadialFill.serializer())
                fills.ILILilI1l1ll(PatternFill::class, PatternFill.serializer())
                fills.ILILilI1l1ll(ImageFill::class, ImageFill.serializer())
                fills.ILILilI1l1ll(NoFill::class, NoFill.serializer())
                fills.ILILilI1l1ll(TextureFill::class, TextureFill.serializer())
                fills.IliiL1LliI1i(PreviewLambdas(3))
                fills.IlLL1ILilL(registry)

                // The six remaining families skip IliiL1LliI1i and go straight from their pairs to
                // IlLL1ILilL(registry).
                val triggers = com.facebook.applinks.i1iL1ILlll1lL_2(Trigger::class)
                triggers.ILILilI1l1ll(TimeTrigger::class, TimeTrigger.serializer())
                triggers.ILILilI1l1ll(EventTrigger::class, EventTrigger.serializer())
                triggers.ILILilI1l1ll(LevelTrigger::class, LevelTrigger.serializer())
                triggers.IlLL1ILilL(registry)

                val conditions = com.facebook.applinks.i1iL1ILlll1lL_2(Condition::class)
                conditions.ILILilI1l1ll(AllCondition::class, AllCondition.serializer())
                conditions.ILILilI1l1ll(AnyCondition::class, AnyCondition.serializer())
                conditions.ILILilI1l1ll(NotCondition::class, NotCondition.serializer())
                conditions.IlLL1ILilL(registry)

                val rewards = com.facebook.applinks.i1iL1ILlll1lL_2(Reward::class)
                rewards.ILILilI1l1ll(CoinReward::class, CoinReward.serializer())
                rewards.ILILilI1l1ll(ToolReward::class, ToolReward.serializer())
                rewards.ILILilI1l1ll(HintReward::class, HintReward.serializer())
                rewards.IlLL1ILilL(registry)

                val placements = com.facebook.applinks.i1iL1ILlll1lL_2(Placement::class)
                placements.ILILilI1l1ll(TopPlacement::class, TopPlacement.serializer())
                placements.ILILilI1l1ll(BottomPlacement::class, BottomPlacement.serializer())
                placements.ILILilI1l1ll(CenterPlacement::class, CenterPlacement.serializer())
                placements.IlLL1ILilL(registry)

                val offers = com.facebook.applinks.i1iL1ILlll1lL_2(Offer::class)
                offers.ILILilI1l1ll(FreeOffer::class, FreeOffer.serializer())
                offers.ILILilI1l1ll(PaidOffer::class, PaidOffer.serializer())
                offers.ILILilI1l1ll(TrialOffer::class, TrialOffer.serializer())
                offers.ILILilI1l1ll(BundleOffer::class, BundleOffer.serializer())
                offers.IlLL1ILilL(registry)

                val limits = com.facebook.applinks.i1iL1ILlll1lL_2(Limit::class)
                limits.ILILilI1l1ll(DailyLimit::class, DailyLimit.serializer())
                limits.ILILilI1l1ll(TotalLimit::class, TotalLimit.serializer())
                limits.IlLL1ILilL(registry)
                
                // Built only after every family has been handed the registry. Each call of branch
                // 28 creates a fresh registry, so calling it twice builds two separate modules and
                // the builder keeps the last one assigned.
                val module = registry.build()
                builder.serializersModule = module
                Unit
            }
            // Default deserializer for ContentNode: always the fallback type
            else -> { arg as String?; FallbackNode.serializer() as KSerializer<*> }
        }
}
