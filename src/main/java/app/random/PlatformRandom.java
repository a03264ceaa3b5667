package app.random;

import java.util.Random;

/**
 * Routes every draw, bounded int, long and float to the java.util.Random returned by getRandom,
 * leaving the bounded range logic of the base class to build on nextBits.
 */
public abstract class PlatformRandom extends AbstractRandom {
    public PlatformRandom() {
        super(0);
    }

    public abstract Random getRandom();

    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public final long nextLong2() {
        return getRandom().nextLong();
    }

    @Override
    public final int nextIntBounded(int i) {
        return getRandom().nextInt(i);
    }

    @Override
    public final float nextFloat2() {
        return getRandom().nextFloat();
    }

    @Override
    public final int nextBits(int i) {
        // (-i) >> 31 is all ones for positive i and 0 for i = 0, so nextBits(0) returns 0 instead
        // of a whole int, which an unsigned shift by 32 would give; for i = 3 the top three bits
        // give 0 to 7.
        return (-i) >> 31 & (getRandom().nextInt() >>> (32 - i));
    }

    public PlatformRandom(int i) {
        super(0);
    }
}
