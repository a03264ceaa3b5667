/*
 * Captures up to four arguments and a changed-flags mask so that one of several composables can be
 * called again when Compose restarts its scope. Each constructor fills the four Object slots in
 * the layout that the matching case in invoke casts back, so slot positions and kind must stay in
 * step. Kinds 0 through 5 each pick a distinct target, and any other value falls through to
 * ProductPriceList.ProductItem.
 */
package app.colordetail;

import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.window.PopupPositionProvider;

import app.daily.ui.DailyDetailViewKt;
import app.premium.ItemData;
import app.products.ui.ProductPriceList;
import app.ui.compose3.IconRenderer;

import com.melnelia.shared.data.model.DailyData;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;

public final class ComposableResourceLambda implements Function2 {

    // Selects which composable this restart lambda calls again
    public final int kind;
    /**
     * Untyped argument slots whose meaning depends on kind. Each case casts them back to the types
     * its constructor stored, so a slot filled for the wrong kind fails with ClassCastException at
     * restart.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changedBits;

    /**
     * Stores all four slots exactly as given, so the kind passed in alone decides how invoke will
     * cast them.
     */
    public ComposableResourceLambda(int changedBits, int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 3 and puts the position provider, tooltip, tooltip state and content into first
     * to fourth, the order in which BasicTooltipKt.i1lLLiILI takes them.
     */
    public ComposableResourceLambda(PopupPositionProvider popupPositionProvider, ComposableLambdaImpl tooltip, TooltipState tooltipState, ComposableLambdaImpl content, int changedBits) {
        this.kind = 3;
        this.first = popupPositionProvider;
        this.second = tooltip;
        this.third = tooltipState;
        this.fourth = content;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 5 with the modifier in fourth and the text and second callback in second and
     * third, the same slots case 5 reads.
     */
    public ComposableResourceLambda(Function1 firstCallback, Modifier modifier, String text, Function1 secondCallback, int changedBits) {
        this.kind = 5;
        this.first = firstCallback;
        this.fourth = modifier;
        this.second = text;
        this.third = secondCallback;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 1 with the drawable in third and the string resource in first, matching the casts
     * in case 1 so IconRenderer.RenderIcon gets them in its own order.
     */
    public ComposableResourceLambda(DrawableResource drawableResource, StringResource stringResource, Function0 onClick, Modifier modifier, int changedBits) {
        this.kind = 1;
        this.third = drawableResource;
        this.first = stringResource;
        this.second = onClick;
        this.fourth = modifier;
        this.changedBits = changedBits;
    }

    /**
     * Puts the modifier in fourth and the callback in third for the caller's kind. Case 2 and the
     * default case both read this layout, for example a DailyData in first and a Rect in second
     * for kind 2.
     */
    public ComposableResourceLambda(Object first, Object second, Modifier modifier, Function1 callback, int changedBits, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = modifier;
        this.third = callback;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Only case 5 forwards this value.
        int changedArg = ((Integer) changedObj).intValue();
        int kind = this.kind;
        int changedBits = this.changedBits;
        switch (kind) {
            case 0: {
                StringResource stringResource = (StringResource) this.first;
                Function0 onClick = (Function0) this.second;
                AnimationTicker animationTicker = (AnimationTicker) this.third;
                Modifier modifier = (Modifier) this.fourth;
                // Sets the low bit on the stored mask before updateChangedFlags, the same step
                // every case takes except 4 and 5.
                ColorDetailComponents.ArrowTip(stringResource, onClick, animationTicker, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                DrawableResource drawableResource = (DrawableResource) this.third;
                StringResource stringResource = (StringResource) this.first;
                Function0 onClick = (Function0) this.second;
                Modifier modifier = (Modifier) this.fourth;
                IconRenderer.RenderIcon(drawableResource, stringResource, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                DailyData dailyData = (DailyData) this.first;
                Rect rect = (Rect) this.second;
                Modifier modifier = (Modifier) this.fourth;
                Function1 callback = (Function1) this.third;
                DailyDetailViewKt.DailyDetailItem(dailyData, rect, modifier, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.first;
                ComposableLambdaImpl tooltip = (ComposableLambdaImpl) this.second;
                TooltipState tooltipState = (TooltipState) this.third;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.fourth;
                BasicTooltipKt.i1lLLiILI(popupPositionProvider, tooltip, tooltipState, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.first;
                // Here updateChangedFlags runs on the stored mask first and the low bit is set on
                // its result. The lambda then receives second to fourth as its three arguments.
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits) | 1;
                lambda.invoke(this.second, this.third, this.fourth, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Function1 firstCallback = (Function1) this.first;
                Modifier modifier = (Modifier) this.fourth;
                String text = (String) this.second;
                Function1 secondCallback = (Function1) this.third;
                // Passes both the stored mask and the invoke argument to a.a and returns its
                // result instead of Unit.
                return a.a(firstCallback, modifier, text, secondCallback, changedBits, composer, changedArg);
            }
            // Any kind outside 0 to 5 lands here, with first cast to String and second to
            // ItemData.
            default: {
                String text = (String) this.first;
                ItemData itemData = (ItemData) this.second;
                Modifier modifier = (Modifier) this.fourth;
                Function1 callback = (Function1) this.third;
                ProductPriceList.ProductItem(text, itemData, modifier, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
