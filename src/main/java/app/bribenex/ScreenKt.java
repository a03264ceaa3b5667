/*
 * Composable screen that gets a BottomNavViewModel from ViewModelSingletonStore and collects its
 * state flow while the lifecycle is at least STARTED. It remembers two snapshot states, a
 * visibility flag and nullable GarriRiaData, and passes them with the view model to
 * collectEffects, whose one-time coroutine receives all three. It then renders
 * AnimatedOverlays.GainTipsOverlay with lazy suppliers over those states and callbacks that become
 * GainUpdate and GainHideAlt intents. Remembered slots are read back in call order, so the
 * remember blocks must keep their sequence.
 */
package app.bribenex;

import app.animation.AnimatedOverlays;

import app.callbacks.ComposeLambdaDispatcher;

import app.colordetail.ComposeCoroutineLambda;

import app.gain.GainHideAlt;
import app.gain.GainUiState;
import app.gain.GainUpdate;
import app.garriria.GarriRiaData;

import app.lottie.ProviderFactory;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import selnoVio.ViewModelSingletonStore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class ScreenKt {
    public static final void screen(Composer composer, int changed) {
        Composer impl = composer.startRestartGroup(719392991);
        // With no parameters, the body runs when the caller passed change bits or the composer
        // cannot skip; otherwise skipToGroupEnd reuses the previous output.
        if (impl.shouldExecute(changed != 0, changed & 1)) {
            // Remembered coroutine scope bound to the composition.
            Object scopeValue = impl.rememberedValue();
            // getEmpty marks a slot never written, so each block below builds its value once and
            // keeps it across recompositions.
            Object empty = Composer.Companion.getEmpty();
            if (scopeValue == empty) {
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, impl);
                impl.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            Object factoryValue = impl.rememberedValue();
            if (factoryValue == empty) {
                factoryValue = new ProviderFactory(6);
                impl.updateRememberedValue(factoryValue);
            }
            Function0 factory = (Function0) factoryValue;
            Map instances = ViewModelSingletonStore.INSTANCE.getInstances();
            // The view model is looked up by its Kotlin class, and the remembered factory means
            // the same factory object is passed on every recomposition.
            BottomNavViewModel viewModel = (BottomNavViewModel) ViewModelSingletonStore.INSTANCE.getOrCreate(Reflection.getOrCreateKotlinClass(BottomNavViewModel.class),
                    factory);
            // Collection stops when the owner drops below STARTED and resumes on return.
            State uiState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getStateFlow(), (LifecycleOwner) impl.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner()),
                    Lifecycle.State.STARTED, EmptyCoroutineContext.INSTANCE, impl, 0, 0);
            Object visibleValue = impl.rememberedValue();
            if (visibleValue == empty) {
                // The flag starts false, so the overlay begins hidden, and under the structural
                // policy writing an equal value does not recompose.
                visibleValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(visibleValue);
            }
            MutableState visibleState = (MutableState) visibleValue;
            Object pendingValue = impl.rememberedValue();
            if (pendingValue == empty) {
                pendingValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(pendingValue);
            }
            MutableState valueState = (MutableState) pendingValue;
            collectEffects(viewModel, visibleState, valueState, impl, 432);
            // Reading the flag here subscribes this group, so any write to visibleState recomposes
            // screen.
            boolean visible = (Boolean) visibleState.getValue();
            Object supplierValue = impl.rememberedValue();
            if (supplierValue == empty) {
                // The lambda is remembered with no key and reads valueState only when called, so
                // the overlay sees the latest data without a rebuild.
                supplierValue = (Function0) () -> (GarriRiaData) valueState.getValue();
                impl.updateRememberedValue(supplierValue);
            }
            Function0 valueSupplier = (Function0) supplierValue;
            boolean uiStateChanged = impl.changed(uiState);
            Object getterValue = impl.rememberedValue();
            // The getter is rebuilt only when the State object itself differs, and new values are
            // read when it runs.
            if (uiStateChanged || getterValue == empty) {
                // While the overlay shows, the count from before the gain (payedHints), else the total.
                getterValue = (Function0) () -> {
                    // Example: visible with payedHints 3 and totalHints 5 yields 3, and once
                    // hidden it yields 5.
                    GainUiState state = (GainUiState) uiState.getValue();
                    return state.getVisible() ? state.getPayedHints() : state.getTotalHints();
                };
                impl.updateRememberedValue(getterValue);
            }
            Function0 uiStateGetter = (Function0) getterValue;
            boolean viewModelChanged = impl.changedInstance(viewModel);
            Object callbackValue = impl.rememberedValue();
            if (viewModelChanged || callbackValue == empty) {
                callbackValue = (Function1) amount -> {
                    viewModel.handleIntent(new GainUpdate((Integer) amount));
                    return Unit.INSTANCE;
                };
                impl.updateRememberedValue(callbackValue);
            }
            Function1 viewModelCallback = (Function1) callbackValue;
            // The non-short-circuit | runs both changedInstance calls every time, because each one
            // uses a comparison slot and skipping one would misalign the rest.
            boolean scopeOrViewModelChanged = impl.changedInstance(scope) | impl.changedInstance(viewModel);
            Object actionValue = impl.rememberedValue();
            if (scopeOrViewModelChanged || actionValue == empty) {
                // Hides the overlay from a coroutine of the screen's scope.
                actionValue = (Function1) data -> {
                    // launch returns at once, so the intent is sent later, and this scope is
                    // cancelled when screen leaves the composition.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> {
                        viewModel.handleIntent(new GainHideAlt((GarriRiaData) data));
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                };
                impl.updateRememberedValue(actionValue);
            }
            AnimatedOverlays.GainTipsOverlay(visible, valueSupplier, uiStateGetter, viewModelCallback, (Function1) actionValue, impl, 48);
        } else {
            impl.skipToGroupEnd();
        }
        // The result is null when nothing in the group read state; otherwise the lambda reruns
        // screen with the low bit of changed set.
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, i) -> {
                screen(c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Keeps one launched effect tied to the view model and both overlay states. dirty adds 4 to
     * the caller's flags if the view model instance changed, else 2. With 432, 432|2 = 434 and 434
     * & 0x93 = 146, so the body may skip; 432|4 = 436 gives 144, so it runs.
     */
    public static final void collectEffects(BottomNavViewModel viewModel, MutableState visibleState, MutableState valueState,
            Composer composer, int changed) {
        Composer impl = composer.startRestartGroup(-884674511);
        int dirty = (impl.changedInstance(viewModel) ? 4 : 2) | changed;
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Unit unit = Unit.INSTANCE;
            boolean viewModelChanged = impl.changedInstance(viewModel);
            Object effect = impl.rememberedValue();
            // A new view model rebuilds the lambda, but the effect's key is the constant Unit, so
            // a coroutine already running is not restarted.
            if (viewModelChanged || effect == Composer.Companion.getEmpty()) {
                ComposeCoroutineLambda lambda = new ComposeCoroutineLambda(viewModel, valueState, visibleState, null, 3);
                impl.updateRememberedValue(lambda);
                effect = lambda;
            }
            // Launched once, keyed on Unit.
            EffectsKt.LaunchedEffect(unit, (Function2) effect, impl, 6);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block receives the same view model, states and caller flags.
            recomposeScope.updateScope(new ComposeLambdaDispatcher(viewModel, visibleState, valueState, changed, 3));
        }
    }
}
