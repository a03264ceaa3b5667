package app.gfx;

import initializers.IndexedInitializer;

import lazy.LazyFactory;
import lazy.LazyValue;

/**
 * offsetsLazy is built on first use, and every BlockSearch call fills that same array.
 */
public abstract class SearchDefaults {
    public static final BlockSearch helper = new BlockSearch();
    public static final LazyValue offsetsLazy;

    static {
        offsetsLazy = LazyFactory.create(new IndexedInitializer(23));
    }
}
