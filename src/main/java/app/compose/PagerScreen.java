/*
 * Builds the paged grid screen in Compose. It takes a shared SplashViewModel from
 * ViewModelSingletonStore and a PagesViewModel from the current ViewModelStoreOwner. From these it
 * remembers a loading state, a coroutine scope, a grid state and a load-more state. It then hands
 * two lambdas built from the view model to effects under the constant key Unit.INSTANCE. Finally
 * LoadingScaffold.render draws everything with PageGridContent as the body. All values are held by
 * position in this call's restart group, so the remember calls must run in the same order on every
 * composition.
 */
package app.compose;

import bridge.BridgeLambda;
import app.bridge.ConversionUtils;
import display.DisplayConfig;
import effects.PagesLoadEffect;
import flow.FlowUtils;
import app.colordetail.ComposeCoroutineLambda;
import initializers.ViewModelStoreOwnerLambda;
import app.ui.loading.LoadingContent;
import loading.LoadingScaffold;
import app.ui.loading.LoadingStateHolder;
import app.functions.LoadMoreState;
import loadmore.RestartLambda;
import app.lannevio.PagesViewModel;
import app.compose.CoroutineScopeHolder;
import splash.SplashViewModel;
import selnoVio.ViewModelSingletonStore;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.geometry.Rect;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class PagerScreen {

    /**
     * i carries the caller's changed flags, and the same value is stored in RestartLambda so that
     * a restart re-runs with identical flags.
     */
    public static final void PagerScreen(Composer composer, int i) {
        ComposerImpl composerImplStartRestartGroup = composer.startRestartGroup(-330251229);
        // When this check fails, nothing inside is rebuilt, and skipToGroupEnd keeps the output of
        // the previous composition.
        if (composerImplStartRestartGroup.Il1iIlL1L(i & 1, i != 0)) {
            // grid column count: 3 when DisplayConfig.SAVER is set, otherwise 2
            int i2 = 3;
            // The factory lambda is created only on the first composition, when the slot still
            // holds Empty. Later passes reuse the same instance.
            Object objRememberedValue = composerImplStartRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objRememberedValue == companion.Empty) {
                objRememberedValue = new ViewModelStoreOwnerLambda(26);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            LinkedHashMap instances = ViewModelSingletonStore.instances;
            // The store is looked up by the SplashViewModel class, so every caller shares one
            // instance, and the factory only matters the first time.
            SplashViewModel splashViewModel = (SplashViewModel) ViewModelSingletonStore.getOrCreate(Reflection.getOrCreateKotlinClass(SplashViewModel.class), function0);
            Object objRememberedValue2 = composerImplStartRestartGroup.rememberedValue();
            if (objRememberedValue2 == companion.Empty) {
                // SwitchLambda variant 2 becomes the only initializer that the factory below
                // registers for PagesViewModel.
                objRememberedValue2 = new SwitchLambda(2);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            Function1 function1 = (Function1) objRememberedValue2;
            ViewModelStoreOwner viewModelStoreOwnerCurrent = LocalViewModelStoreOwner.i1lLLiILI(composerImplStartRestartGroup);
            // Without an owner from the surrounding composition there is nowhere to keep
            // PagesViewModel, so the screen fails fast with IllegalStateException.
            if (viewModelStoreOwnerCurrent == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(PagesViewModel.class);
            InitializerViewModelFactoryBuilder initializerViewModelFactoryBuilder = new InitializerViewModelFactoryBuilder();
            initializerViewModelFactoryBuilder.addInitializer(Reflection.getOrCreateKotlinClass(PagesViewModel.class), function1);
            // Creation extras come from the owner's defaults when it implements
            // HasDefaultViewModelProviderFactory, and otherwise are CreationExtras.Empty.
            PagesViewModel pagesViewModel = (PagesViewModel) ViewModelKt.i1lLLiILI(orCreateKotlinClass, viewModelStoreOwnerCurrent, null, initializerViewModelFactoryBuilder.build(), viewModelStoreOwnerCurrent instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwnerCurrent).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composerImplStartRestartGroup);
            LoadingStateHolder loadingState = LoadingContent.rememberLoadingState(composerImplStartRestartGroup, 3);
            // This State wraps pagesViewModel.stateFlow. Its value is read further down as
            // FlowUtils to get the item list.
            State stateCollectAsStateWithLifecycle = FlowExtKt.i1lLLiILI(pagesViewModel.stateFlow, composerImplStartRestartGroup, 0);
            // With SAVER false, i2 drops to 2 and reaches PageGridContent as the column count. For
            // example, SAVER true gives 3 columns.
            if (!DisplayConfig.SAVER) {
                i2 = 2;
            }
            Object objRememberedValue3 = composerImplStartRestartGroup.rememberedValue();
            if (objRememberedValue3 == companion.Empty) {
                // The scope is made once with EmptyCoroutineContext and is kept across
                // recompositions. loadMoreState launches its work on it.
                objRememberedValue3 = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImplStartRestartGroup);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            CoroutineScopeHolder scope = (CoroutineScopeHolder) objRememberedValue3;
            LazyGridState gridState = LazyGridStateKt.i1lLLiILI(0, composerImplStartRestartGroup, 3);
            boolean zChangedInstance = composerImplStartRestartGroup.changedInstance(pagesViewModel);
            Object objRememberedValue4 = composerImplStartRestartGroup.rememberedValue();
            // The mapper is rebuilt whenever a different PagesViewModel instance arrives, so it
            // never keeps a reference to a stale view model.
            if (zChangedInstance || objRememberedValue4 == companion.Empty) {
                objRememberedValue4 = new ListDataMapper(pagesViewModel, 0);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue4);
            }
            // The load-more state joins the shared scope, the grid's scroll state and the mapper,
            // and is then handed to both the effect and the grid content.
            LoadMoreState loadMoreState = ConversionUtils.rememberLoadMoreState(scope, gridState, (Function1) objRememberedValue4, composerImplStartRestartGroup, 0);
            // Items are read fresh on every composition, so each new state value emitted by the
            // flow flows straight into PageGridContent.
            List items = ((FlowUtils) stateCollectAsStateWithLifecycle.getValue()).items;
            Object objRememberedValue5 = composerImplStartRestartGroup.rememberedValue();
            if (objRememberedValue5 == companion.Empty) {
                // The rect is remembered with no key, so it keeps the SAVER_W and SAVER_H seen on
                // the first composition even if they change later.
                objRememberedValue5 = new Rect(0.0f, 0.0f, DisplayConfig.SAVER_W, DisplayConfig.SAVER_H);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue5);
            }
            Rect rect = (Rect) objRememberedValue5;
            // Single | rather than || makes all three changed calls run on every pass. Each call
            // reads its own slot, and short-circuiting would shift the slot order.
            boolean zChangedInstance2 = composerImplStartRestartGroup.changedInstance(pagesViewModel) | composerImplStartRestartGroup.changed(loadingState) | composerImplStartRestartGroup.changed(loadMoreState);
            Object objRememberedValue6 = composerImplStartRestartGroup.rememberedValue();
            if (zChangedInstance2 || objRememberedValue6 == companion.Empty) {
                // The lambda is remade only when the view model, loadingState or loadMoreState
                // changes, and it captures all three. The null and 14 are passed unchanged.
                objRememberedValue6 = new ComposeCoroutineLambda(pagesViewModel, loadingState, loadMoreState, null, 14);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue6);
            }
            // Unit.INSTANCE never changes, so this effect's key never triggers a new run on its
            // own.
            EffectsKt.iilLiILi(composerImplStartRestartGroup, Unit.INSTANCE, (Function2) objRememberedValue6);
            boolean zChangedInstance3 = composerImplStartRestartGroup.changedInstance(pagesViewModel);
            Object objRememberedValue7 = composerImplStartRestartGroup.rememberedValue();
            if (zChangedInstance3 || objRememberedValue7 == companion.Empty) {
                // Like the effect above, this PagesLoadEffect is only rebuilt when the view model
                // instance changes.
                objRememberedValue7 = new PagesLoadEffect(pagesViewModel, null, 4);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue7);
            }
            EffectsKt.iilLiILi(composerImplStartRestartGroup, Unit.INSTANCE, (Function2) objRememberedValue7);
            boolean zChangedInstance4 = composerImplStartRestartGroup.changedInstance(pagesViewModel);
            Object objRememberedValue8 = composerImplStartRestartGroup.rememberedValue();
            if (zChangedInstance4 || objRememberedValue8 == companion.Empty) {
                // BridgeLambda variant 11 is bound to the view model and is passed as the
                // Function0 argument of render.
                objRememberedValue8 = new BridgeLambda(pagesViewModel, 11);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue8);
            }
            // The grid body captures loadMoreState, the column count i2, the current items, the
            // splash view model and the remembered rect. It is wrapped as a composable lambda with
            // its own key.
            LoadingScaffold.render(null, loadingState, (Function0) objRememberedValue8, null, false, null, ComposeLambdas.toggleLambda, null, ComposableLambdaKt.IIILLlIi1IilI(1821576313, new PageGridContent(loadMoreState, i2, items, splashViewModel, rect, 1), composerImplStartRestartGroup), composerImplStartRestartGroup, 102236160, 185);
        } else {
            composerImplStartRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScopeImplEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        // A null scope means there is nothing to restart. Otherwise a RestartLambda with the flags
        // i is attached, so that this function can be called again on its own.
        if (recomposeScopeImplEndRestartGroup != null) {
            recomposeScopeImplEndRestartGroup.IlLL11iiiIlLL = new RestartLambda(i, 10);
        }
    }
}
