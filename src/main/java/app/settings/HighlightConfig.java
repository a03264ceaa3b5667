/*
 * Singleton that holds two boolean preferences, enableCache and hadAbTesting, stored in one
 * key-value store, plus a ColorConfig. The static block sets up the property references in that
 * order, then INSTANCE, then both BooleanPreference delegates. Each delegate defaults to false.
 */
package app.settings;

import app.config.ColorConfig;
import app.data.prefs.BooleanPreference;
import app.data.prefs.KeyValueStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class HighlightConfig {

    public static final KProperty[] configProperties;
    /**
     * Nothing in the static block assigns this, so it starts out null.
     */
    public static Boolean enableCache;
    public static final app.config.ColorConfig colorConfig;
    public static final HighlightConfig INSTANCE;
    public static final BooleanPreference enableCache$delegate;
    public static final BooleanPreference hadAbTesting$delegate;

    static {
        configProperties = new KProperty[]{
                Reflection.property1(new PropertyReference1Impl(
                        HighlightConfig.class, "enableCache", "getEnableCache()Z", 0)),
                Reflection.property1(new PropertyReference1Impl(
                        HighlightConfig.class, "hadAbTesting", "getHadAbTesting()Z", 0)),
        };
        INSTANCE = new HighlightConfig();
        // Both delegates call getValue on this one Lazy, so a single store is created during class
        // loading and then shared by the two preferences.
        Lazy<KeyValueStore> lazyStore = LazyKt.lazy(() -> new KeyValueStore("highlightarea_color_config"));
        enableCache$delegate = new BooleanPreference(lazyStore.getValue(),
                "highlightarea_color_config_enable", false, null);
        hadAbTesting$delegate = new BooleanPreference(lazyStore.getValue(),
                "phighlightarea_color_config_had_ab_testing", false, null);
        colorConfig = new ColorConfig(3);
    }

}
