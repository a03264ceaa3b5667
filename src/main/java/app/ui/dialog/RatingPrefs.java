/*
 * Holds a lazily built key-value store and a long preference kept under first_rating_show with -1
 * as its default. It also keeps an in-memory ratingShown flag that starts false.
 */
package app.ui.dialog;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import app.config.AppValueFactory;
import app.data.prefs.KeyValueStore;
import app.data.prefs.TimedLongPreference;

import kotlin.reflect.KProperty;

public final class RatingPrefs {
    public static final KProperty[] properties = {new MutablePropertyReference1Impl(RatingPrefs.class, "firstRatingTime", "getFirstRatingTime()J", 0)};
    public static final Lazy ratingLazy;
    public static final TimedLongPreference firstRatingTimePref;

    public static final RatingPrefs INSTANCE = new RatingPrefs();
    public static boolean ratingShown = false;

    static {
        Lazy lazyValueCreate = LazyKt.lazy(new AppValueFactory(25));
        ratingLazy = lazyValueCreate;
        // Calling getValue here forces the lazy during class initialisation, so the store is built
        // as soon as RatingPrefs is first used.
        firstRatingTimePref = new TimedLongPreference((KeyValueStore) lazyValueCreate.getValue(), "first_rating_show", -1L);
    }
}
