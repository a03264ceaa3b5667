/*
 * Bundles the arguments of one deferred call into a single Function2 and replays that call when
 * invoke runs. The int caseIndex picks the branch: most branches cast the four Object fields back
 * to concrete types, treat p1 as the Composer, and call a UI function with a fixed changed-flags
 * value before returning Unit.INSTANCE. Cases 8 and 9 instead pass p1 and p2 as an ad object and
 * an AdCreateError to MolocoMediationAdapter helpers and return whatever those return. Case 6
 * builds its layout node inline. Each constructor fixes caseIndex and decides which field holds
 * which value, so the two must agree with the casts in invoke.
 */
package compose.ui;

import android.app.Activity;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.melnelia.shared.data.model.DailyData;
import com.melnelia.shared.data.model.LibraryData;
import com.melnelia.shared.data.model.MyGalleryData;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAd;

import app.category.ui.LibraryDetailPanel;
import app.colordata.PaintItem;
import app.colordetail.DebugCallbacks;
import app.compose.GalleryItemPanel;
import app.compose.TabBar;
import app.daily.ui.DailyDetailViewKt;
import app.daily.ui.DailyItemView;
import app.data.ColoringItem;
import app.splash.ColorDismissEffect;
import app.ui.compose3.ThreeButtonBar;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;

public final class AdHolder implements Function2 {
    /**
     * Values 0 to 9 have their own branch in invoke; every other value falls through to the
     * default LibraryItem branch.
     */
    public final int caseIndex;
    /**
     * These four untyped slots hold different types per case, e.g. firstArg is a ColorScheme in
     * case 7 but the MolocoMediationAdapter in cases 8 and 9.
     */
    public final Object firstArg;
    public final Object modifier;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * The second int becomes caseIndex, and the four objects go into firstArg, modifier, secondArg
     * and thirdArg in that order whatever their parameter names say, so callers must pass them in
     * the order invoke reads them for that case.
     */
    public AdHolder(int n, int n2, Object modifier, Object secondArg, Object thirdArg, Object firstArg) {
        this.caseIndex = n2;
        this.firstArg = modifier;
        this.modifier = secondArg;
        this.secondArg = thirdArg;
        this.thirdArg = firstArg;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0:
                {
                    DrawableResource resource = (DrawableResource) this.firstArg;
                    Modifier modifier = (Modifier) this.modifier;
                    BiasAlignment alignment = (BiasAlignment) this.secondArg;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.thirdArg;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // The Integer in p2 is only checked and never forwarded: the flags passed on
                    // always come from the constant 3457.
                    ImageBoxes.ResourceImageBox(resource, modifier, alignment, content, composer,
                            RecomposeScopeImplKt.updateChangedFlags(3457));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Cases 1, 4 and default share one layout: the item in firstArg, a Rect in
                    // secondArg, a Modifier in modifier and a Function1 in thirdArg, as stored by
                    // the ColoringItem constructor.
                    MyGalleryData data = (MyGalleryData) this.firstArg;
                    Rect rect = (Rect) this.secondArg;
                    Modifier modifier = (Modifier) this.modifier;
                    Function1 function = (Function1) this.thirdArg;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    GalleryItemPanel.GalleryItem(data, rect, modifier, function, composer,
                            RecomposeScopeImplKt.updateChangedFlags(49));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Field layout matches the PagerState constructor below, which puts the
                    // Modifier in modifier and the PaintItem in thirdArg.
                    PagerState state = (PagerState) this.firstArg;
                    List list = (List) this.secondArg;
                    PaintItem paintItem = (PaintItem) this.thirdArg;
                    Modifier modifier = (Modifier) this.modifier;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    TabBar.PagerTabBar(state, list, paintItem, modifier, composer,
                            RecomposeScopeImplKt.updateChangedFlags(3073));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // The three Function0 callbacks are handed to ButtonBar in firstArg,
                    // secondArg, thirdArg order, the order the four-argument constructor stores
                    // them.
                    Modifier modifier = (Modifier) this.modifier;
                    Function0 function = (Function0) this.firstArg;
                    Function0 function1 = (Function0) this.secondArg;
                    Function0 function2 = (Function0) this.thirdArg;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    ThreeButtonBar.ButtonBar(modifier, function, function1, function2, composer,
                            RecomposeScopeImplKt.updateChangedFlags(3457));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    DailyData data = (DailyData) this.firstArg;
                    Rect rect = (Rect) this.secondArg;
                    Modifier modifier = (Modifier) this.modifier;
                    Function1 function = (Function1) this.thirdArg;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    DailyItemView.DailyItem(data, rect, modifier, function, composer,
                            RecomposeScopeImplKt.updateChangedFlags(49));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    DailyData data = (DailyData) this.firstArg;
                    // Unlike cases 1 and 4, the Rect here is read from the modifier field and
                    // secondArg holds a State, so only a constructor that fills the fields this
                    // way can be used with caseIndex 5.
                    Rect rect = (Rect) this.modifier;
                    State state = (State) this.secondArg;
                    Function1 function = (Function1) this.thirdArg;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    DailyDetailViewKt.DailyDetail(data, rect, state, function, composer,
                            RecomposeScopeImplKt.updateChangedFlags(433));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Modifier modifier = (Modifier) this.modifier;
                    MutableState state = (MutableState) this.firstArg;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.thirdArg;
                    BasicTextContextMenuProvider provider = (BasicTextContextMenuProvider) this.secondArg;
                    Composer composer = (Composer) p1;
                    // Unlike the other Compose branches, case 6 reads the Integer in p2 and uses
                    // it.
                    int intValue = (Integer) p2;
                    // The first argument is bit 0 of p2 and the second is whether its low two bits
                    // differ from 2: p2 = 2 gives (0, false), p2 = 3 gives (1, true), p2 = 0 gives
                    // (0, true); a false result takes the else branch.
                    if (composer.Il1iIlL1L(intValue & 1, (intValue & 3) != 2)) {
                        Object onPositioned = composer.IiIIL11IIlL1l();
                        Composer$Companion$Empty$1 empty = Composer.Companion.i1lLLiILI;
                        // The ColorDismissEffect is built only when the value read back equals the
                        // Composer.Companion.i1lLLiILI marker, and it is then written with
                        // Il1LL1lLLIl; any other value read is reused as is.
                        if (onPositioned == empty) {
                            onPositioned = new ColorDismissEffect(state, 8);
                            composer.Il1LL1lLLIl(onPositioned);
                        }
                        Modifier positionedModifier =
                                OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, (Function1) onPositioned);
                        // Box layout node holding the content, followed by its context menu
                        MeasurePolicy policy = BoxKt.IlLL11iiiIlLL(Alignment.Companion.i1lLLiILI, true);
                        // Long.hashCode folds the 64-bit value into an int as (v ^ (v >>> 32)).
                        int hashCode = Long.hashCode(composer.iilLiILi());
                        PersistentCompositionLocalMap map = composer.ILill1111LIIi();
                        Modifier materializedModifier = ComposedModifierKt.IIILLlIi1IilI(composer, positionedModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.i1iL1ILlll1lL;
                        // If ComposablesKt.i1lLLiILI returns instead of throwing, throw null
                        // raises a NullPointerException, so nothing below runs when I1IIilIii1l
                        // yields null.
                        if (composer.I1IIilIii1l() == null) {
                            ComposablesKt.i1lLLiILI();
                            throw null;
                        }
                        composer.iILLIILii();
                        // Exactly one of IIL11iiiI1, which receives nodeFactory, or iLlll1lIIL
                        // runs, chosen by iIlIi1LIli.
                        if (composer.iIlIi1LIli()) {
                            composer.IIL11iiiI1(nodeFactory);
                        } else {
                            composer.iLlll1lIIL();
                        }
                        // The policy, local map, hash, the no-value Updater call and the
                        // materialized modifier are applied in this fixed order, each paired with
                        // its own ComposeUiNode.Companion member, before the content runs.
                        Updater.IlLL11iiiIlLL(composer, policy, ComposeUiNode.Companion.ILill1111LIIi);
                        Updater.IlLL11iiiIlLL(composer, map, ComposeUiNode.Companion.II1IlLi1iL);
                        Updater.i1lLLiILI(composer, hashCode, ComposeUiNode.Companion.iLIIL1IiL1i);
                        Updater.IIILLlIi1IilI(composer, ComposeUiNode.Companion.IIiLLLI1IIi11);
                        Updater.IlLL11iiiIlLL(composer, materializedModifier, ComposeUiNode.Companion.IlLL11iiiIlLL);
                        // Content is invoked with flags 0, after the node setup and before the
                        // context menu call.
                        content.invoke(composer, Integer.valueOf(0));
                        Object onDismiss = composer.IiIIL11IIlL1l();
                        // Same read-or-create step as above, this time for the
                        // DebugCallbacks(state, 21) dismiss callback.
                        if (onDismiss == empty) {
                            onDismiss = new DebugCallbacks(state, 21);
                            composer.Il1LL1lLLIl(onDismiss);
                        }
                        provider.i1iL1ILlll1lL((Function0) onDismiss, composer, 6);
                        // iLIIIIilI1ilI runs only on the branch that did the node setup, after
                        // both the content and the provider call.
                        composer.iLIIIIilI1ilI();
                    } else {
                        // When the check fails, none of the setup, content or provider calls
                        // happen and only Ill1L1lILi1 is called.
                        composer.Ill1L1lILi1();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ColorScheme scheme = (ColorScheme) this.firstArg;
                    MotionScheme motionScheme = (MotionScheme) this.modifier;
                    Shapes shapes = (Shapes) this.secondArg;
                    Typography typography = (Typography) this.thirdArg;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // A fixed 1 is passed through updateChangedFlags here, regardless of p2.
                    MaterialThemeKt.i1lLLiILI(scheme, motionScheme, shapes, typography, composer,
                            RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 8:
                // For the ad branches p1 and p2 are not a Composer and flags but a Banner and an
                // AdCreateError, and the helper's return value is returned unchanged instead of
                // Unit.INSTANCE.
                return MolocoMediationAdapter.ILill1111LIIi((MolocoMediationAdapter) this.firstArg,
                        (MaxAdFormat) this.modifier, (MaxAdViewAdapterListener) this.secondArg,
                        (MaxAdapterResponseParameters) this.thirdArg, (Banner) p1, (MolocoAdError.AdCreateError) p2);
            case 9:
                // Native-ad counterpart of case 8: the Activity in thirdArg and the NativeAd in p1
                // are forwarded along with the listener and parameters.
                return MolocoMediationAdapter.i1iL1ILlll1lL((MolocoMediationAdapter) this.firstArg,
                        (MaxNativeAdAdapterListener) this.modifier, (MaxAdapterResponseParameters) this.secondArg,
                        (Activity) this.thirdArg, (NativeAd) p1, (MolocoAdError.AdCreateError) p2);
            default:
                {
                    // Reached for caseIndex 10 and any value not listed above; firstArg must be a
                    // LibraryData or the cast throws ClassCastException.
                    LibraryData data = (LibraryData) this.firstArg;
                    Rect rect = (Rect) this.secondArg;
                    Modifier modifier = (Modifier) this.modifier;
                    Function1 function = (Function1) this.thirdArg;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    LibraryDetailPanel.LibraryItem(data, rect, modifier, function, composer,
                            RecomposeScopeImplKt.updateChangedFlags(49));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes caseIndex at 2; the flags parameter is accepted but not stored.
     */
    public AdHolder(PagerState state, List list, PaintItem paintItem, Modifier modifier, int flags) {
        this.caseIndex = 2;
        this.firstArg = state;
        this.secondArg = list;
        this.thirdArg = paintItem;
        this.modifier = modifier;
    }

    /**
     * Fixes caseIndex at 6 and puts the provider in secondArg and the content lambda in thirdArg,
     * the slots case 6 reads them from.
     */
    public AdHolder(Modifier modifier, MutableState state, ComposableLambdaImpl content,
            BasicTextContextMenuProvider provider) {
        this.caseIndex = 6;
        this.modifier = modifier;
        this.firstArg = state;
        this.thirdArg = content;
        this.secondArg = provider;
    }

    /**
     * Fixes caseIndex at 3; the flags parameter is accepted but not stored.
     */
    public AdHolder(Modifier modifier, Function0 function, Function0 function1, Function0 function2, int flags) {
        this.caseIndex = 3;
        this.modifier = modifier;
        this.firstArg = function;
        this.secondArg = function1;
        this.thirdArg = function2;
    }

    /**
     * Stores the adapter in firstArg and the other three objects in modifier, secondArg and
     * thirdArg; invoke reads them with the types of case 8 (format, banner listener, parameters)
     * or case 9 (native listener, parameters, Activity).
     */
    public AdHolder(MolocoMediationAdapter adapter, Object first, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = adapter;
        this.modifier = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * Used for cases 1, 4 and default, which cast the item to MyGalleryData, DailyData and
     * LibraryData in turn, so caseIndex must match the item's runtime type or invoke throws
     * ClassCastException.
     */
    public AdHolder(ColoringItem item, Rect rect, Modifier modifier, Function1 function, int flags,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = item;
        this.secondArg = rect;
        this.modifier = modifier;
        this.thirdArg = function;
    }
}
