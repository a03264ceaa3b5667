/*
 * Static holders shared by BlockSearch: one BlockSearch instance and a lazily created offsets
 * array that matchBlock casts to int[] and overwrites on each search.
 */
package app.gfx;

import initializers.IndexedInitializer;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class SearchDefaults {
    public static final BlockSearch helper = new BlockSearch();
    public static final Lazy offsetsLazy;

    static {
        offsetsLazy = LazyKt.lazy(new IndexedInitializer(23));
    }
}
