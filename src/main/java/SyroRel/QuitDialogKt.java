/*
 * Composes a screen for one PaintItem, or only an empty placeholder when the item is null. For a
 * non-null item it gets a ColorDetailViewModel from the current ViewModelStoreOwner and collects
 * its state flow. It also remembers a coroutine scope, seven boolean flags, one saveable flag and
 * two Animatables, and shares them with SharedTransitionHost content and four dialogs. Several
 * effects, each rebuilt when its inputs change, run against that shared state, and a back handler
 * is always enabled. QuitDialogClickAction instances bound to the same view model serve the retry,
 * delete, ad and VIP buttons, while showQuitPaint starts a rewarded scene with the loader type
 * used for back presses.
 */
package SyroRel;

import compose.ui.EmptyStateView;

import app.gl.AppProvider;

import IiilIILiLI1.Il1iIlL1L_2;

import app.colordata.PaintItem;

import app.colorcache.ShadowComposables;

import app.colorcache.ListenerProxy;

import app.ads.actions.SelectedPaintGetter;

import app.daily.TaskContinuation;

import app.splash.MultiCaseLambda;
import app.splash.SplashCoroutine;
import app.splash.StateSupplier;

import app.ui.theme.AppColors;

import transition.SharedTransitionHost;

import app.ui.screen.ConfirmDialogKt;
import app.ui.screen.ConfirmDialogKt2;
import app.ui.screen.WatchVipDialogKt;

import app.melnelia.paint.ShareDialogKt;

import ads.events.RewardedSceneManager;

import app.base.CompleteUiState;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.backhandler.BackHandler_androidKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class QuitDialogKt {
    // Starts the "quit_paint" rewarded scene with a loader bound to the given scope and states.
    public static final void showQuitPaint(Il1iIlL1L_2 coroutineScope, Animatable animatable, Animatable animatable2,
                                           MutableState mutableState, MutableState mutableState2, MutableState mutableState3, PaintItem paintItem) {
        // Uses the seven-argument ColorPaintLoader constructor, with the Animatables before the
        // states, unlike the eight-argument mode-1 form at the back handler. The 2 here is the
        // third argument to launchScene.
        RewardedSceneManager.launchScene("quit_paint",
                new ColorPaintLoader(coroutineScope, animatable, animatable2, mutableState,
                        mutableState2, mutableState3, paintItem), 2);
    }
    /**
     * Each pass runs the body or bypasses it, then registers a QuitDialogUpdate carrying the same
     * paintItem, z and i so the scope can call back. z is passed to QuitDialogUpdate unchanged.
     */
    public static final void QuitDialog(PaintItem paintItem, boolean z, Composer composer, int i) {
        int i2;
        ComposerImpl composerImpl = composer.I1iIIilLII1ii(-1943271622);
        // Bit 4 records that the composer's check on paintItem returned true, and bit 2 that it
        // did not. i3 merges this into the caller's flags, and i5 (i3 & 14) later reuses it as the
        // item-changed test.
        if (composerImpl.I11iLlLIiIi1l(paintItem)) {
            i2 = 4;
        } else {
            i2 = 2;
        }
        int i3 = i | i2;
        // Example: with i = 0 and the check false, i3 = 2, so (i3 & 3) != 2 is false and control
        // goes to the else branch at the end. With the check true, i3 = 4 and the second argument
        // is true.
        if (composerImpl.Il1iIlL1L(i3 & 1, (i3 & 3) != 2)) {
            if (paintItem == null) {
                // No paint item: only an empty placeholder is shown.
                composerImpl.IliiL1LliI1i(-140593609);
                FillElement fillMaxSize = SizeKt.IIILLlIi1IilI;
                Shape rectangleShape = RectangleShapeKt.i1lLLiILI;
                Modifier backgroundModifier = BackgroundKt.i1iL1ILlll1lL(fillMaxSize, AppColors.softRose,
                        rectangleShape);
                ColumnMeasurePolicy measurePolicy = ColumnKt.i1lLLiILI(Arrangement.IIILLlIi1IilI,
                        Alignment.Companion.Ill1L1lILi1, composerImpl, 0);
                int compoundKeyHash = Long.hashCode(composerImpl.iiill11iILl);
                PersistentCompositionLocalMap localMap = composerImpl.iiill11iILl();
                Modifier materializedModifier = ComposedModifierKt.IIILLlIi1IilI(composerImpl, backgroundModifier);
                ComposeUiNode.iLIIL1IiL1i.getClass();
                Function0 function0 = ComposeUiNode.Companion.i1iL1ILlll1lL;
                composerImpl.iILLIILii();
                // The flag decides whether the node factory in function0 goes to the composer or
                // the other call is used. The Updater calls then write the measure policy, local
                // map, key hash and modifier to the node.
                if (composerImpl.IlLliiiI) {
                    composerImpl.IIL11iiiI1(function0);
                } else {
                    composerImpl.iLlll1lIIL();
                }
                Updater.IlLL11iiiIlLL(composerImpl, measurePolicy, ComposeUiNode.Companion.ILill1111LIIi);
                Updater.IlLL11iiiIlLL(composerImpl, localMap, ComposeUiNode.Companion.II1IlLi1iL);
                Updater.i1lLLiILI(composerImpl, compoundKeyHash, ComposeUiNode.Companion.iLIIL1IiL1i);
                Updater.IIILLlIi1IilI(composerImpl, ComposeUiNode.Companion.IIiLLLI1IIi11);
                Updater.IlLL11iiiIlLL(composerImpl, materializedModifier, ComposeUiNode.Companion.IlLL11iiiIlLL);
                EmptyStateView.Content(BackgroundKt.i1iL1ILlll1lL(fillMaxSize, AppColors.contentBackground,
                        rectangleShape), composerImpl, 6);
                composerImpl.IiIiiiIlLIiLl(true);
                composerImpl.IiIiiiIlLIiLl(false);
                RecomposeScopeImpl recomposeScope = composerImpl.Ii1L1li1IILi1();
                if (recomposeScope != null) {
                    // This branch registers its update with a final 0 and returns, so the
                    // registration with 1 at the end of the method is never reached for a null
                    // item.
                    recomposeScope.IlLL11iiiIlLL = new QuitDialogUpdate(paintItem, z, i, 0);
                    return;
                }
                return;
            } else {
                composerImpl.IliiL1LliI1i(-140300504);
                composerImpl.IiIiiiIlLIiLl(false);
                ColorDetailViewModelFactory viewModelFactory = new ColorDetailViewModelFactory(paintItem);
                ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.i1lLLiILI(composerImpl);
                // Composition fails here when no ViewModelStoreOwner is provided, so QuitDialog
                // must be hosted where one is set.
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                // Owners that supply default creation extras pass them on; any other owner gets
                // CreationExtras.Empty.
                CreationExtras defaultViewModelCreationExtras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ColorDetailViewModel colorDetailViewModel = (ColorDetailViewModel) ViewModelKt.i1lLLiILI(Reflection.getOrCreateKotlinClass(ColorDetailViewModel.class), storeOwner, null, viewModelFactory, defaultViewModelCreationExtras, composerImpl);
                // Values from uiState are cast to CompleteUiState further down, so the flow must
                // emit that type.
                MutableState uiState = FlowExtKt.i1lLLiILI(colorDetailViewModel.stateFlow, composerImpl, 0);
                ListenerProxy listenerProxy = ShadowComposables.rememberListenerProxy(composerImpl);
                // Remembered values follow one pattern: the composer's current slot is compared
                // with the Empty sentinel, and only then is the value created and stored. Later
                // passes reuse the same instance, so this scope lasts as long as its slot.
                Object rememberedScope = composerImpl.IiIIL11IIlL1l();
                Composer$Companion$Empty$1 empty = Composer.Companion.i1lLLiILI;
                if (rememberedScope == empty) {
                    rememberedScope = EffectsKt.iLIIIIilI1ilI(EmptyCoroutineContext.INSTANCE, composerImpl);
                    composerImpl.Il1LL1lLLIl(rememberedScope);
                }
                Il1iIlL1L_2 coroutineScope = (Il1iIlL1L_2) rememberedScope;
                // Seven independent flags are created here, all starting false. mutableState1 to
                // mutableState5 feed the retry, delete, watch/VIP and share dialogs below, while
                // mutableState6 and mutableState7 go to the effects and the back action.
                Boolean bool = Boolean.FALSE;
                Object rememberedState1 = composerImpl.IiIIL11IIlL1l();
                if (rememberedState1 == empty) {
                    rememberedState1 = SnapshotStateKt.ILill1111LIIi(bool);
                    composerImpl.Il1LL1lLLIl(rememberedState1);
                }
                MutableState mutableState1 = (MutableState) rememberedState1;
                Object rememberedState2 = composerImpl.IiIIL11IIlL1l();
                if (rememberedState2 == empty) {
                    rememberedState2 = SnapshotStateKt.ILill1111LIIi(bool);
                    composerImpl.Il1LL1lLLIl(rememberedState2);
                }
                MutableState mutableState2 = (MutableState) rememberedState2;
                Object rememberedState3 = composerImpl.IiIIL11IIlL1l();
                if (rememberedState3 == empty) {
                    rememberedState3 = SnapshotStateKt.ILill1111LIIi(bool);
                    composerImpl.Il1LL1lLLIl(rememberedState3);
                }
                MutableState mutableState3 = (MutableState) rememberedState3;
                Object rememberedState4 = composerImpl.IiIIL11IIlL1l();
                if (rememberedState4 == empty) {
                    rememberedState4 = SnapshotStateKt.ILill1111LIIi(bool);
                    composerImpl.Il1LL1lLLIl(rememberedState4);
                }
                MutableState mutableState4 = (MutableState) rememberedState4;
                Object rememberedState5 = composerImpl.IiIIL11IIlL1l();
                if (rememberedState5 == empty) {
                    rememberedState5 = SnapshotStateKt.ILill1111LIIi(bool);
                    composerImpl.Il1LL1lLLIl(rememberedState5);
                }
                MutableState mutableState5 = (MutableState) rememberedState5;
                Object rememberedState6 = composerImpl.IiIIL11IIlL1l();
                if (rememberedState6 == empty) {
                    rememberedState6 = SnapshotStateKt.ILill1111LIIi(bool);
                    composerImpl.Il1LL1lLLIl(rememberedState6);
                }
                MutableState mutableState6 = (MutableState) rememberedState6;
                Object rememberedState7 = composerImpl.IiIIL11IIlL1l();
                if (rememberedState7 == empty) {
                    rememberedState7 = SnapshotStateKt.ILill1111LIIi(bool);
                    composerImpl.Il1LL1lLLIl(rememberedState7);
                }
                MutableState mutableState7 = (MutableState) rememberedState7;
                // This is the only saveable flag. It is stored through RememberSaveableKt with an
                // empty key array, and its initial value comes from the remembered AppProvider(21)
                // initializer.
                Object[] objArr = new Object[0];
                Object rememberedInit = composerImpl.IiIIL11IIlL1l();
                if (rememberedInit == empty) {
                    rememberedInit = new AppProvider(21);
                    composerImpl.Il1LL1lLLIl(rememberedInit);
                }
                MutableState mutableState8 = (MutableState) RememberSaveableKt.IlLL11iiiIlLL(objArr, (Function0) rememberedInit, composerImpl, 48);
                Object rememberedAnimatable = composerImpl.IiIIL11IIlL1l();
                if (rememberedAnimatable == empty) {
                    // The start value depends on mutableState8 only at first creation: true gives
                    // 0.0f and false gives 1.0f. Later changes to the flag do not reset it,
                    // because the Animatable is remembered without any change check.
                    rememberedAnimatable = AnimatableKt.i1lLLiILI(((Boolean) mutableState8.getValue()).booleanValue() ? 0.0f : 1.0f);
                    composerImpl.Il1LL1lLLIl(rememberedAnimatable);
                }
                Animatable animatable = (Animatable) rememberedAnimatable;
                Object rememberedAnimatable2 = composerImpl.IiIIL11IIlL1l();
                if (rememberedAnimatable2 == empty) {
                    rememberedAnimatable2 = AnimatableKt.i1lLLiILI(1.0f);
                    composerImpl.Il1LL1lLLIl(rememberedAnimatable2);
                }
                Animatable animatable2 = (Animatable) rememberedAnimatable2;
                Object rememberedDerived = composerImpl.IiIIL11IIlL1l();
                if (rememberedDerived == empty) {
                    // Created once from the first paintItem and uiState, so it keeps that item
                    // even if a different paintItem arrives later.
                    rememberedDerived = SnapshotStateKt.iilLiILi(new SelectedPaintGetter(paintItem, uiState, 2));
                    composerImpl.Il1LL1lLLIl(rememberedDerived);
                }
                State state = (State) rememberedDerived;
                Unit unit = Unit.INSTANCE;
                // The effect is passed the constant Unit key, but the lambda object is rebuilt
                // whenever the view model check reports a change.
                boolean viewModelChanged = composerImpl.I1ilLlllLLLL(colorDetailViewModel);
                Object loadEffect = composerImpl.IiIIL11IIlL1l();
                if (viewModelChanged || loadEffect == empty) {
                    loadEffect = new TaskContinuation(colorDetailViewModel, null, 6);
                    composerImpl.Il1LL1lLLIl(loadEffect);
                }
                EffectsKt.iilLiILi(composerImpl, unit, (Function2) loadEffect);
                // The lambda is rebuilt if any checked object changes or paintItem changed.
                // mutableState6 and mutableState7 are not checked because they are remembered once
                // and never replaced.
                boolean transitionInputsChanged = composerImpl.I1ilLlllLLLL(colorDetailViewModel) | composerImpl.I1ilLlllLLLL(listenerProxy) | composerImpl.I1ilLlllLLLL(coroutineScope) | composerImpl.I11iLlLIiIi1l(mutableState8) | composerImpl.I1ilLlllLLLL(animatable2) | composerImpl.I1ilLlllLLLL(animatable);
                int i5 = i3 & 14;
                boolean z3 = transitionInputsChanged | (i5 == 4);
                Object transitionEffect = composerImpl.IiIIL11IIlL1l();
                if (z3 || transitionEffect == empty) {
                    transitionEffect = new TransitionRunCoroutine(colorDetailViewModel, listenerProxy, coroutineScope, mutableState7, mutableState8, mutableState6, animatable2, animatable, paintItem, null);
                    composerImpl.Il1LL1lLLIl(transitionEffect);
                }
                EffectsKt.iilLiILi(composerImpl, unit, (Function2) transitionEffect);
                // The one-argument effect gets a MultiCaseLambda bound to the view model and
                // paintItem, rebuilt under the same two conditions.
                boolean disposeInputsChanged = composerImpl.I1ilLlllLLLL(colorDetailViewModel) | (i5 == 4);
                Object disposeEffect = composerImpl.IiIIL11IIlL1l();
                if (disposeInputsChanged || disposeEffect == empty) {
                    disposeEffect = new MultiCaseLambda(7, colorDetailViewModel, paintItem);
                    composerImpl.Il1LL1lLLIl(disposeEffect);
                }
                EffectsKt.IIILLlIi1IilI(unit, (Function1) disposeEffect, composerImpl);
                // Back handling is always enabled, with a mode-1 ColorPaintLoader as its action.
                // It shares the scope, flags and Animatables with the transition effect, so both
                // act on the same state.
                boolean backInputsChanged = composerImpl.I1ilLlllLLLL(coroutineScope) | composerImpl.I11iLlLIiIi1l(mutableState8) | composerImpl.I1ilLlllLLLL(animatable2) | composerImpl.I1ilLlllLLLL(animatable) | (i5 == 4);
                Object backAction = composerImpl.IiIIL11IIlL1l();
                if (backInputsChanged || backAction == empty) {
                    backAction = new ColorPaintLoader(coroutineScope, mutableState7, mutableState8, mutableState6, animatable2, animatable, paintItem, 1);
                    composerImpl.Il1LL1lLLIl(backAction);
                }
                BackHandler_androidKt.i1lLLiILI(true, (Function0) backAction, composerImpl, 6);
                // The four keys are read on every pass, so the splash effect is keyed on current
                // values: state, colorData, buttonState and the saveable flag. The lambda itself
                // is rebuilt only when the checks on uiState, mutableState8 or animatable2 report
                // a change.
                Object[] objArr2 = {((CompleteUiState) uiState.getValue()).state, ((CompleteUiState) uiState.getValue()).colorData, ((CompleteUiState) uiState.getValue()).buttonState, mutableState8.getValue()};
                boolean splashInputsChanged = composerImpl.I11iLlLIiIi1l(uiState) | composerImpl.I11iLlLIiIi1l(mutableState8) | composerImpl.I1ilLlllLLLL(animatable2);
                Object splashEffect = composerImpl.IiIIL11IIlL1l();
                if (splashInputsChanged || splashEffect == empty) {
                    SplashCoroutine splashCoroutine = new SplashCoroutine(mutableState8, animatable2, mutableState6, uiState, null);
                    composerImpl.Il1LL1lLLIl(splashCoroutine);
                    splashEffect = splashCoroutine;
                }
                EffectsKt.iLlll1lIIL(objArr2, (Function2) splashEffect, composerImpl);
                // The content lambda, stored under a fixed key, receives sixteen values created
                // above, so the content and the dialogs below share the same flag instances.
                SharedTransitionHost.Content(ComposableLambdaKt.IIILLlIi1IilI(-1441816649,
                        new SharedTransitionContent(mutableState8, animatable, mutableState7, coroutineScope,
                                animatable2, paintItem, colorDetailViewModel, mutableState6, mutableState1,
                                mutableState2, listenerProxy, state, uiState, mutableState3, mutableState4, mutableState5), composerImpl), composerImpl, 6);
                // The retry action (case 0) is tied to mutableState1 through ConfirmDialogKt, and
                // the delete action (case 1) to mutableState2 through ConfirmDialogKt2. Each is
                // rebuilt when the view model or paintItem changes.
                boolean retryInputsChanged = composerImpl.I1ilLlllLLLL(colorDetailViewModel) | (i5 == 4);
                Object retryAction = composerImpl.IiIIL11IIlL1l();
                if (retryInputsChanged || retryAction == empty) {
                    retryAction = new QuitDialogClickAction(colorDetailViewModel, paintItem, 0);
                    composerImpl.Il1LL1lLLIl(retryAction);
                }
                ConfirmDialogKt.showConfirmDialog(6, composerImpl, mutableState1, (Function0) retryAction);
                boolean deleteInputsChanged = composerImpl.I1ilLlllLLLL(colorDetailViewModel) | (i5 == 4);
                Object deleteAction = composerImpl.IiIIL11IIlL1l();
                if (deleteInputsChanged || deleteAction == empty) {
                    deleteAction = new QuitDialogClickAction(colorDetailViewModel, paintItem, 1);
                    composerImpl.Il1LL1lLLIl(deleteAction);
                }
                ConfirmDialogKt2.showConfirmDialog(6, composerImpl, mutableState2, (Function0) deleteAction);
                // The watch/VIP dialog gets case 2 for its ad button and, for its VIP button, the
                // two-argument constructor, which selects the default branch.
                boolean adInputsChanged = composerImpl.I1ilLlllLLLL(colorDetailViewModel) | (i5 == 4);
                Object watchAdAction = composerImpl.IiIIL11IIlL1l();
                if (adInputsChanged || watchAdAction == empty) {
                    watchAdAction = new QuitDialogClickAction(colorDetailViewModel, paintItem, 2);
                    composerImpl.Il1LL1lLLIl(watchAdAction);
                }
                Function0 function04 = (Function0) watchAdAction;
                boolean itemChanged = i5 == 4;
                boolean vipInputsChanged = composerImpl.I1ilLlllLLLL(colorDetailViewModel) | itemChanged;
                Object vipAction = composerImpl.IiIIL11IIlL1l();
                if (vipInputsChanged || vipAction == empty) {
                    vipAction = new QuitDialogClickAction(paintItem, colorDetailViewModel);
                    composerImpl.Il1LL1lLLIl(vipAction);
                }
                WatchVipDialogKt.showWatchVipDialog(mutableState3, function04, (Function0) vipAction, composerImpl, 6);
                // The dismiss callback is remembered once with no change check, unlike the click
                // actions, because it captures only mutableState4, which never changes identity.
                Object shareDismiss = composerImpl.IiIIL11IIlL1l();
                if (shareDismiss == empty) {
                    shareDismiss = new StateSupplier(mutableState4, 18);
                    composerImpl.Il1LL1lLLIl(shareDismiss);
                }
                // i5 forwards the paintItem bits from the top of the method to ShareDialog
                // alongside the fixed flags.
                ShareDialogKt.ShareDialog(paintItem, (Function0) shareDismiss, mutableState5, composerImpl, 432 | i5);
            }
        } else {
            composerImpl.Ill1L1lILi1();
        }
        // Reached after the body runs or is bypassed, this registers an update carrying 1, in
        // contrast to the 0 used by the null branch.
        RecomposeScopeImpl recomposeScope2 = composerImpl.Ii1L1li1IILi1();
        if (recomposeScope2 == null) {
            return;
        }
        recomposeScope2.IlLL11iiiIlLL = new QuitDialogUpdate(paintItem, z, i, 1);
    }
}
