package app.settings;

import kotlin.LazyKt;
import kotlin.Lazy;

import androidx.compose.runtime.snapshots.ILill1111LIIi;

import app.config.ColorConfig;
import app.data.prefs.BooleanPreference;
import app.data.prefs.PreferenceStore;
import app.navigation.CacheSupplier;

import kotlin.reflect.KProperty;

public final class HighlightConfig {

    public static final KProperty[] configProperties;
    public static Boolean enableCache;
    public static final app.config.ColorConfig colorConfig;
    public static final HighlightConfig INSTANCE;
    public static final BooleanPreference enableCache$delegate;
    public static final BooleanPreference hadAbTesting$delegate;

    static {
        // Property metadata for the two delegated booleans, listed in the same order as the
        // delegates below.
        configProperties = new KProperty[]{
                ILill1111LIIi.I1iIIilLII1ii(
                        HighlightConfig.class, "enableCache", "getEnableCache()Z", 0),
                ILill1111LIIi.I1iIIilLII1ii(
                        HighlightConfig.class, "hadAbTesting", "getHadAbTesting()Z", 0),
        };
        INSTANCE = new HighlightConfig();
        // Both preferences take their store from this one lazyStore, so they read and write the
        // same PreferenceStore.
        Lazy lazyStore = LazyKt.lazy(new CacheSupplier(12));
        // Stored keys must stay exactly as written or previously saved values stop being read.
        // Both default to false.
        enableCache$delegate = new BooleanPreference((PreferenceStore) lazyStore.getValue(),
                "highlightarea_color_config_enable", false, null, 24);
        // This key also must remain unchanged, including its spelling, to keep existing saved
        // values.
        hadAbTesting$delegate = new BooleanPreference((PreferenceStore) lazyStore.getValue(),
                "phighlightarea_color_config_had_ab_testing", false, null, 24);
        colorConfig = new ColorConfig(3);
    }

}
