/*
 * Holds shared option keys, each created once when the class loads and each passed false as its
 * second constructor argument. The keys cover an empty-list default, a pair of two sized pools,
 * and false and true flag defaults.
 */
package image.lifecycle;

import app.ads.util.BidHelpers;

import kotlin.collections.IIL11iiiI1_2;

import options.OptionKey;

import pool.PoolPair;
import pool.SizedPool;

public abstract class ImageCacheDefaults {
    public static final OptionKey emptyListOptions = new OptionKey(IIL11iiiI1_2.ILIlLiLl1I, false);
    public static final OptionKey pooledOptions;

    static {
        // Each pool size of 4096 goes through the positive check just before its pool is built, so
        // both pools get the same size.
        BidHelpers.checkPositive(4096);
        SizedPool firstPool = new SizedPool(4096);
        BidHelpers.checkPositive(4096);
        SizedPool secondPool = new SizedPool(4096);
        pooledOptions = new OptionKey(new PoolPair(firstPool, secondPool), false);
    }

    public static final OptionKey falseFlagOptions = new OptionKey(false, false);
    public static final OptionKey trueFlagOptions = new OptionKey(true, false);
}
