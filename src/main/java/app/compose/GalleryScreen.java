/*
 * Renders a paged grid screen as a hand-written Compose restart group. It obtains a
 * SplashViewModel from ViewModelSingletonStore and a PagesListViewModel from the composition's
 * ViewModelStoreOwner, then collects the latter's stateFlow. It wires a grid state, a load-more
 * state and a loading state together, and two effects plus a LoadingLayout.render call consume
 * them, with PageGridContent drawing the items. Remembered values depend on slot order, so the
 * sequence of rememberedValue calls must stay the same on every composition.
 */
package app.compose;

import app.colordetail.ComposeCoroutineLambda;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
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

import app.ads.util.AdSizeConfig;
import app.lannevio.PagesListViewModel;
import app.config.ImageWorker;
import app.daily.TaskContinuation;
import app.functions.DispatchingFunction2;
import app.functions.LoadMoreState;
import app.loadmore.LoadMoreEffects;
import app.navigation.CacheSupplier;
import app.splash2.SplashViewModel;
import app.ui.loading.LoadingContent;
import app.ui.loading.LoadingLayout;
import app.ui.loading.LoadingStateHolder;
import app.uistate.PagesListUiState;
import selnoVio.ViewModelSingletonStore;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class GalleryScreen {
    public static final void GalleryContent(Composer composer, int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(-555267616);
        int forceFlag = changed & 1;
        // The lowest bit of changed goes in as both an int and a boolean; when this check fails,
        // the body is skipped through skipToGroupEnd and earlier results are kept.
        if (composerImpl.Il1iIlL1L(forceFlag, forceFlag != 0)) {
            // Each rememberedValue call reads the next slot, and the Composer.Companion.Empty
            // sentinel means the slot was never filled, so the factory is created once and stored.
            Object splashFactory = composerImpl.rememberedValue();
            Composer$Companion$Empty$1 empty = Composer.Companion.Empty;
            if (splashFactory == empty) {
                splashFactory = new CacheSupplier(25);
                composerImpl.updateRememberedValue(splashFactory);
            }
            Function0 splashInitializer = (Function0) splashFactory;
            LinkedHashMap instances = ViewModelSingletonStore.instances;
            // The SplashViewModel is fetched by its Kotlin class, with the remembered
            // CacheSupplier as the initializer handed to getOrCreate.
            SplashViewModel splashViewModel = (SplashViewModel) ViewModelSingletonStore.getOrCreate(
                    Reflection.getOrCreateKotlinClass(SplashViewModel.class), splashInitializer);
            Object pagesFactory = composerImpl.rememberedValue();
            if (pagesFactory == empty) {
                pagesFactory = new BrokenCreativeDetector(0);
                composerImpl.updateRememberedValue(pagesFactory);
            }
            Function1 pagesInitializer = (Function1) pagesFactory;
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.i1lLLiILI(composerImpl);
            // Without a ViewModelStoreOwner in the composition, the screen fails at once instead
            // of building a view model with no store.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(PagesListViewModel.class);
            // The factory holds a single initializer, keyed by the PagesListViewModel class.
            InitializerViewModelFactoryBuilder initializerViewModelFactoryBuilder = new InitializerViewModelFactoryBuilder();
            initializerViewModelFactoryBuilder.addInitializer(Reflection.getOrCreateKotlinClass(PagesListViewModel.class),
                    pagesInitializer);
            PagesListViewModel pagesListViewModel = (PagesListViewModel) ViewModelKt.i1lLLiILI(orCreateKotlinClass, owner,
                    null, initializerViewModelFactoryBuilder.build(),
                    owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE, composerImpl);
            LoadingStateHolder rememberLoadingState = LoadingContent.rememberLoadingState(composerImpl, 3);
            State uiState = FlowExtKt.i1lLLiILI(pagesListViewModel.stateFlow, composerImpl, 0);
            // Grid columns: 3 on large screens, 2 otherwise
            int columnCount = AdSizeConfig.isLargeScreen ? 3 : 2;
            Object scopeHolder = composerImpl.rememberedValue();
            if (scopeHolder == empty) {
                // The coroutine scope is created once and kept in its slot, so the load-more state
                // gets the same scope across recompositions.
                scopeHolder = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeHolder);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeHolder;
            LazyGridState gridState = LazyGridStateKt.i1lLLiILI(0, composerImpl, 3);
            // The load-more callback is rebuilt whenever this check on pagesListViewModel returns
            // true or the slot is still empty; otherwise the stored AdViewContainer is reused.
            boolean viewModelChanged = composerImpl.I1ilLlllLLLL(pagesListViewModel);
            Object loadMoreCallback = composerImpl.rememberedValue();
            if (viewModelChanged || loadMoreCallback == empty) {
                loadMoreCallback = new AdViewContainer(pagesListViewModel, 0);
                composerImpl.updateRememberedValue(loadMoreCallback);
            }
            LoadMoreState rememberLoadMoreState = LoadMoreEffects.rememberLoadMoreState(coroutineScope, gridState,
                    (Function1) loadMoreCallback, composerImpl, 6);
            List list = ((PagesListUiState) uiState.getValue()).items;
            Object rectHolder = composerImpl.rememberedValue();
            if (rectHolder == empty) {
                // The rect spans from the origin to screenWidth by screenHeight, for example 0,0
                // to 1080,2400 on a 1080 by 2400 screen; it is stored once, so later changes to
                // those fields do not reach it.
                rectHolder = new Rect(0.0F, 0.0F, AdSizeConfig.screenWidth, AdSizeConfig.screenHeight);
                composerImpl.updateRememberedValue(rectHolder);
            }
            Rect rect = (Rect) rectHolder;
            Unit unit = Unit.INSTANCE;
            // The non-short-circuit | runs all three checks on every pass, so the sequence of
            // composer calls stays the same whatever the first result is.
            boolean loadEffectInputsChanged = composerImpl.I1ilLlllLLLL(pagesListViewModel)
                    | composerImpl.I11iLlLIiIi1l(rememberLoadingState)
                    | composerImpl.I11iLlLIiIi1l(rememberLoadMoreState);
            Object loadEffect = composerImpl.rememberedValue();
            if (loadEffectInputsChanged || loadEffect == empty) {
                loadEffect = new ComposeCoroutineLambda(pagesListViewModel, rememberLoadingState, rememberLoadMoreState,
                        null, 13);
                composerImpl.updateRememberedValue(loadEffect);
            }
            // Unit is the constant key here, and the remembered lambda carries the view model,
            // loading state and load-more state it was built from.
            EffectsKt.iilLiILi(composerImpl, unit, (Function2) loadEffect);
            boolean viewModelChanged2 = composerImpl.I1ilLlllLLLL(pagesListViewModel);
            Object taskEffect = composerImpl.rememberedValue();
            if (viewModelChanged2 || taskEffect == empty) {
                // A second effect, also keyed by Unit, is built from the view model alone and
                // registered after the load effect.
                taskEffect = new TaskContinuation(pagesListViewModel, null, 3);
                composerImpl.updateRememberedValue(taskEffect);
            }
            EffectsKt.iilLiILi(composerImpl, unit, (Function2) taskEffect);
            boolean viewModelChanged3 = composerImpl.I1ilLlllLLLL(pagesListViewModel);
            Object refreshAction = composerImpl.rememberedValue();
            if (viewModelChanged3 || refreshAction == empty) {
                refreshAction = new ImageWorker(pagesListViewModel, 10);
                composerImpl.updateRememberedValue(refreshAction);
            }
            // The ImageWorker action goes in as the Function0 argument, and the trailing integers
            // are passed through unchanged.
            LoadingLayout.render(null, rememberLoadingState, (Function0) refreshAction, null, false, null,
                    AnimationTicker.INSTANCE,
                    null,
                    ComposableLambdaKt.IIILLlIi1IilI(2007998154,
                    new PageGridContent(rememberLoadMoreState, columnCount, list, splashViewModel, rect, 0),
                    composerImpl), composerImpl, 102236160, 185);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup can return null, in which case nothing is attached; otherwise the scope
        // gets a DispatchingFunction2 built from the same changed value.
        RecomposeScopeImpl recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.IlLL11iiiIlLL = new DispatchingFunction2(changed, 9);
        }
    }
}
