package app.bribenex;

import app.animation.AnimatedOverlays;

import app.callback.LambdaDispatcher;

import app.callbacks.ComposeLambdaDispatcher;

import app.colordetail.ComposeCoroutineLambda;

import app.colordetail.StateValueGetter;

import app.lottie.ProviderFactory;

import kotlinx.coroutines.CoroutineScope;

import app.splash.MultiCaseLambda;

import app.splash.ScreenLambda;

import app.splash.StateSupplier;

import viewmodel.ViewModelRegistry;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.compose.FlowExtKt;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class ScreenKt {
    public static final void screen(Composer composer, int changed) {
        ComposerImpl impl = composer.I1iIIilLII1ii(719392991);
        if (impl.Il1iIlL1L(changed & 1, changed != 0)) {
            // Remembered coroutine scope bound to the composition.
            Object scopeValue = impl.IiIIL11IIlL1l();
            Composer$Companion$Empty$1 empty = Composer.Companion.i1lLLiILI;
            if (scopeValue == empty) {
                scopeValue = EffectsKt.iLIIIIilI1ilI(kotlin.coroutines.ILill1111LIIi.ILIlLiLl1I, impl);
                impl.Il1LL1lLLIl(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            Object factoryValue = impl.IiIIL11IIlL1l();
            if (factoryValue == empty) {
                // Remembered without keys, so the same factory is passed on every recomposition.
                factoryValue = new ProviderFactory(6);
                impl.Il1LL1lLLIl(factoryValue);
            }
            Function0 factory = (Function0) factoryValue;
            LinkedHashMap instances = ViewModelRegistry.instances;
            ViewModel2 viewModel = (ViewModel2) ViewModelRegistry.getOrCreate(Reflection.getOrCreateKotlinClass(ViewModel2.class),
                    factory);
            MutableState uiState = FlowExtKt.i1lLLiILI(viewModel.uiState, impl, 0);
            Object visibleValue = impl.IiIIL11IIlL1l();
            if (visibleValue == empty) {
                // Starts false and keeps its value across recompositions through its slot.
                visibleValue = SnapshotStateKt.ILill1111LIIi(Boolean.FALSE);
                impl.Il1LL1lLLIl(visibleValue);
            }
            MutableState visibleState = (MutableState) visibleValue;
            Object pendingValue = impl.IiIIL11IIlL1l();
            if (pendingValue == empty) {
                // Starts as null; collectEffects receives this state together with visibleState.
                pendingValue = SnapshotStateKt.ILill1111LIIi(null);
                impl.Il1LL1lLLIl(pendingValue);
            }
            MutableState valueState = (MutableState) pendingValue;
            // 432 is the caller mask; collectEffects ORs its own viewModel bits on top.
            collectEffects(viewModel, visibleState, valueState, impl, 432);
            // Read after collectEffects, so this screen recomposes when the visible state changes.
            boolean visible = (Boolean) visibleState.getValue();
            Object supplierValue = impl.IiIIL11IIlL1l();
            if (supplierValue == empty) {
                supplierValue = new StateSupplier(valueState, 4);
                impl.Il1LL1lLLIl(supplierValue);
            }
            Function0 valueSupplier = (Function0) supplierValue;
            // The getter is rebuilt only when a different uiState object arrives; otherwise the
            // stored one is reused.
            boolean uiStateChanged = impl.I11iLlLIiIi1l(uiState);
            Object getterValue = impl.IiIIL11IIlL1l();
            if (uiStateChanged || getterValue == empty) {
                getterValue = new StateValueGetter(uiState, 2);
                impl.Il1LL1lLLIl(getterValue);
            }
            Function0 uiStateGetter = (Function0) getterValue;
            boolean viewModelChanged = impl.I1ilLlllLLLL(viewModel);
            Object callbackValue = impl.IiIIL11IIlL1l();
            if (viewModelChanged || callbackValue == empty) {
                callbackValue = new LambdaDispatcher(viewModel, 8);
                impl.Il1LL1lLLIl(callbackValue);
            }
            Function1 viewModelCallback = (Function1) callbackValue;
            // Non-short-circuit | runs both checks, so each one consumes its slot; || would skip
            // the second and misalign the slots.
            boolean scopeOrViewModelChanged = impl.I1ilLlllLLLL(scope) | impl.I1ilLlllLLLL(viewModel);
            Object actionValue = impl.IiIIL11IIlL1l();
            if (scopeOrViewModelChanged || actionValue == empty) {
                actionValue = new MultiCaseLambda(1, scope, viewModel);
                impl.Il1LL1lLLIl(actionValue);
            }
            // 48 is the mask handed on to the overlay.
            AnimatedOverlays.GainTipsOverlay(visible, valueSupplier, uiStateGetter, viewModelCallback, (Function1) actionValue, impl, 48);
        } else {
            impl.Ill1L1lILi1();
        }
        // Set only when a scope exists; the lambda captures the original changed bits.
        RecomposeScopeImpl recomposeScope = impl.Ii1L1li1IILi1();
        if (recomposeScope != null) {
            recomposeScope.IlLL11iiiIlLL = new ScreenLambda(changed, 8);
        }
    }

    public static final void collectEffects(ViewModel2 viewModel, MutableState visibleState, MutableState valueState,
            Composer composer, int changed) {
        ComposerImpl impl = composer.I1iIIilLII1ii(-884674511);
        // 4 marks viewModel as changed and 2 as unchanged; the caller bits are ORed on top.
        int dirty = (impl.I1ilLlllLLLL(viewModel) ? 4 : 2) | changed;
        // With changed 432: unchanged gives 434, and 434 & 0x93 = 146, which allows a skip;
        // changed gives 436, and 436 & 0x93 = 144, which forces the body.
        if (impl.Il1iIlL1L(dirty & 1, (dirty & 0x93) != 146)) {
            Unit unit = Unit.INSTANCE;
            boolean viewModelChanged = impl.I1ilLlllLLLL(viewModel);
            Object effect = impl.IiIIL11IIlL1l();
            if (viewModelChanged || effect == Composer.Companion.i1lLLiILI) {
                // A new lambda after a viewModel change does not restart an effect whose key stays
                // Unit.
                ComposeCoroutineLambda lambda = new ComposeCoroutineLambda(viewModel, valueState, visibleState, null, 3);
                impl.Il1LL1lLLIl(lambda);
                effect = lambda;
            }
            // Launched once, keyed on Unit.
            EffectsKt.iilLiILi(impl, unit, (Function2) effect);
        } else {
            impl.Ill1L1lILi1();
        }
        RecomposeScopeImpl recomposeScope = impl.Ii1L1li1IILi1();
        if (recomposeScope != null) {
            // Captures every argument and the original changed bits so the function can run again
            // with them.
            recomposeScope.IlLL11iiiIlLL = new ComposeLambdaDispatcher(viewModel, visibleState, valueState, changed, 3);
        }
    }
}
