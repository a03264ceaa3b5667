package app.lifecycle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import app.ads.AdsUnitIdConfig;
import app.analysis.Analytics;
import app.config.InstallPrefs;
import app.startup.tasks.AppStartupTask;
import app.ui.update.AppUpdateLauncher;
import app.ui.update.VersionUpdateChecker;
import analytics.stats.CategoryState;
import analytics.stats.PaintAnalytics;
import ads.events.AdManager;
import ads.events.RewardedSceneManager;
import app.navigation2.NavLifecycleObserver;
import com.melnelia.shared.home.HomeNavigator;
import com.melnelia.shared.main.MainNavigator;
import garraRix.ConfigLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds a fixed list of lifecycle observers, built once when the class loads.
 */
public final class LifecycleObservers {
    public static final LifecycleObservers INSTANCE = new LifecycleObservers();

    public static final List<LifecycleEventObserver> observers;

    static {
        NavLifecycleObserver mainObserver = MainNavigator.INSTANCE.getLifecycleObserver();
        NavLifecycleObserver homeObserver = HomeNavigator.INSTANCE.getLifecycleObserver();
        // The list keeps this order. Still to join, once their owners hold them (in order after
        // AdManager's): StateHolderDefaults.lazyHolder; after homeObserver: ColorRepository,
        // BillingStore, AdStats; after VersionUpdateChecker: DeeplinkManager, SubscribePrefs,
        // HighlightConfig; last: ContentDiverseConfig. Their bodies were one indexed observer class
        // that is not in the tree: HighlightConfig.colorConfig (ColorConfig(3)),
        // StateHolderDefaults.lazyHolder (ColorConfig(12)), DeeplinkManager's ConfigAction(13) and
        // ContentDiverseConfig.entry (ConfigEntry(10)) point into it; the other four hold no field.
        observers = CollectionsKt.listOf(new LifecycleEventObserver[]{InstallPrefs.lifecycleDispatcher,
                AdsUnitIdConfig.observer, Analytics.observer,
                AdManager.observer, mainObserver, homeObserver,
                CategoryState.observer, CategoryState.usageObserver, PaintAnalytics.observer,
                VersionUpdateChecker.observer,
                RewardedSceneManager.observer, AppStartupTask.observer});
    }

    public final void ObserveLifecycle(Composer composer, final int $changed) {
        Composer $composer = composer.startRestartGroup(2063965487);
        // Bit 0 of $changed is passed to the composer to decide whether the body runs or is
        // skipped.
        int skipBit = $changed & 1;
        if ($composer.shouldExecute(skipBit != 0, skipBit)) {
            AppUpdateLauncher.rememberAppUpdateLauncher($composer, 0);

            VersionUpdateChecker.INSTANCE.Content($composer, 0);

            Unit key1 = Unit.INSTANCE;
            // The remembered slot value is reused across recompositions; a new AppStartupTask is
            // made only while the slot is still empty.
            Object value = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (value == empty) {
                value = new AppStartupTask(2, null, 7);
                $composer.updateRememberedValue(value);
            }
            EffectsKt.LaunchedEffect(key1, (Function2) value, $composer, 6);

            LifecycleOwner owner = (LifecycleOwner) $composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            // The observer effect is rebuilt when the lifecycle owner changes as well as on first
            // composition, so it does not stay bound to a previous owner.
            boolean ownerChanged = $composer.changedInstance(owner);
            Object effect = $composer.rememberedValue();
            if (ownerChanged || effect == empty) {
                effect = new ConfigLambda(owner, 7);
                $composer.updateRememberedValue(effect);
            }
            EffectsKt.DisposableEffect(owner, (Function1) effect, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        // The recompose scope reruns this with the same $changed; with no scope, nothing is
        // registered.
        if (scope != null) {
            scope.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer c, Integer i) {
                    ObserveLifecycle(c, $changed | 1);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
