package app.lifecycle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import app.ads.AdsUnitIdConfig;
import app.analysis.Analytics;
import app.api.ColorRepository;
import app.billing.BillingStore;
import app.colors.deeplink.DeeplinkManager;
import app.compose.clickable.ClickableGroup;
import app.config.InstallPrefs;
import app.premium.SubscribePrefs;
import app.settings.HighlightConfig;
import app.startup.tasks.AppStartupTask;
import app.ui.update.VersionUpdateChecker;
import analytics.stats.AdStats;
import analytics.stats.CategoryState;
import analytics.stats.PaintAnalytics;
import ads.events.AdManager;
import ads.events.RewardedSceneManager;
import app.navigation2.NavLifecycleObserver;
import com.melnelia.shared.home.HomeNavigator;
import com.melnelia.shared.main.MainNavigator;
import compose.ui.DispatchLambda;
import config.ContentDiverseConfig;
import effects.SvgAttrCache;
import observers.OwnerObserverEffect;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.Il1LL1lLLIl_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds a fixed list of lifecycle observers, built once when the class loads.
 */
public final class LifecycleObservers {
    public static final LifecycleObservers INSTANCE = new LifecycleObservers();

    public static final List<LifecycleEventObserver> observers;

    static {
        NavLifecycleObserver mainObserver = MainNavigator.INSTANCE.observer;
        NavLifecycleObserver homeObserver = HomeNavigator.INSTANCE.observer;
        // Every entry, including StateHolderDefaults.lazyHolder, must be a LifecycleEventObserver;
        // the list keeps this order.
        observers = Il1LL1lLLIl_2.iLIIL1IiL1i(new LifecycleEventObserver[]{InstallPrefs.observer,
                AdsUnitIdConfig.observer, Analytics.observer,
                AdManager.observer, StateHolderDefaults.lazyHolder, mainObserver, homeObserver,
                ColorRepository.observer, BillingStore.observer, AdStats.observer,
                CategoryState.observer, CategoryState.usageObserver, PaintAnalytics.observer,
                VersionUpdateChecker.observer, DeeplinkManager.observer,
                SubscribePrefs.observer, HighlightConfig.observer,
                RewardedSceneManager.observer, AppStartupTask.observer,
                ContentDiverseConfig.observer});
    }

    public final void ObserveLifecycle(Composer composer, final int $changed) {
        ComposerImpl $composer = composer.I1iIIilLII1ii(2063965487);
        // Bit 0 of $changed is passed to the composer to decide whether the body runs or is
        // skipped.
        int skipBit = $changed & 1;
        if ($composer.Il1iIlL1L(skipBit, skipBit != 0)) {
            ClickableGroup.Apply($composer, 0);

            VersionUpdateChecker.instance.Content($composer, 0);

            Unit key1 = Unit.INSTANCE;
            // The remembered slot value is reused across recompositions; a new SvgAttrCache is
            // made only while the slot is still empty.
            Object value = $composer.IiIIL11IIlL1l();
            Composer$Companion$Empty$1 empty = Composer.Companion.i1lLLiILI;
            if (value == empty) {
                value = new SvgAttrCache(2, null, 7);
                $composer.Il1LL1lLLIl(value);
            }
            EffectsKt.iilLiILi($composer, key1, (Function2) value);

            LifecycleOwner owner = (LifecycleOwner) $composer.II1LlI1i(LocalLifecycleOwnerKt.i1lLLiILI);
            // The observer effect is rebuilt when the lifecycle owner changes as well as on first
            // composition, so it does not stay bound to a previous owner.
            boolean ownerChanged = $composer.I1ilLlllLLLL(owner);
            Object effect = $composer.IiIIL11IIlL1l();
            if (ownerChanged || effect == empty) {
                effect = new OwnerObserverEffect(owner, 7);
                $composer.Il1LL1lLLIl(effect);
            }
            EffectsKt.IIILLlIi1IilI(owner, (Function1) effect, $composer);
        } else {
            $composer.Ill1L1lILi1();
        }
        RecomposeScopeImpl scope = $composer.Ii1L1li1IILi1();
        // A DispatchLambda is stored only when a recompose scope exists; with no scope, nothing is
        // registered.
        if (scope != null) {
            scope.IlLL11iiiIlLL = new DispatchLambda(this, $changed, 24);
        }
    }
}
