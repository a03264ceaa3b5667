/*
 * Builds bounded ints, longs, floats and delays on top of a single abstract source, nextBits.
 * Subclasses supply only that source, and the bounded methods reject ranges whose upper bound is
 * not above the lower one. A shared default instance and a platform source picked from the SDK
 * level are created when the class loads.
 */
package app.random;

import kotlin.random.RandomKt;

import org.jetbrains.annotations.NotNull;

import app.exception.SdkVersion;

import util.random.RandomProvider;

public abstract class AbstractRandom {

    @NotNull
    public static final DefaultRandom defaultInstance = new DefaultRandom(null);

    public static final PlatformRandom platform;

    static {
        Integer num = SdkVersion.sdkInt;
        // An unknown SDK level or level 34 and above selects RandomProvider; lower levels select
        // ThreadLocalDefaultRandom.
        platform = (num == null || num.intValue() >= 34) ? new RandomProvider() : new ThreadLocalDefaultRandom();
    }

    public AbstractRandom() {}

    public abstract int nextBits(int i);

    public int nextInt2() {
        return nextBits(32);
    }

    public long nextLong2() {
        // The first draw fills the high 32 bits; the second is added sign-extended, not masked.
        return ((long) nextInt2() << 32) + nextInt2();
    }

    public int nextIntBounded(int i) {
        return nextIntRange(0, i);
    }

    public float nextFloat2() {
        // 24 random bits divided by 2^24 give a value from 0 up to, but not including, 1.
        return nextBits(24) / 1.6777216E7f;
    }

    public long nextDelayMillis() {
        return nextLongRange(0L, 1000L);
    }

    public int nextIntRange(int i, int i2) {
        if (i2 <= i) {
            String s = RandomKt.boundsErrorMessage(i, i2);
            throw new IllegalArgumentException(s.toString());
        }
        int i3 = i2 - i;
        // A nonpositive width means i2 - i overflowed, for example i = -10 and i2 =
        // Integer.MAX_VALUE; a width of exactly 2^31 wraps to MIN_VALUE and is handled as a power
        // of two below.
        if (i3 <= 0 && i3 != Integer.MIN_VALUE) {
            // range wider than an int can hold: draw until the value falls inside
            int value;
            do {
                value = nextInt2();
            } while (i > value || value >= i2);
            return value;
        }
        int nextBits;
        // For width 8, 31 minus 28 leading zeros gives nextBits(3), a value from 0 to 7.
        if (((-i3) & i3) == i3) {
            // power of two: take just the needed number of bits
            nextBits = nextBits(31 - Integer.numberOfLeadingZeros(i3));
        } else {
            int nextInt22;
            do {
                nextInt22 = nextInt2() >>> 1;
                nextBits = nextInt22 % i3;
            } while ((i3 - 1) + (nextInt22 - nextBits) < 0);
        }
        return i + nextBits;
    }

    public long nextLongRange(long j, long j2) {
        if (j2 <= j) {
            String s = RandomKt.boundsErrorMessage(j, j2);
            throw new IllegalArgumentException(s.toString());
        }
        long j3 = j2 - j;
        if (j3 > 0L) {
            long nextLong;
            if (((-j3) & j3) == j3) {
                // power of two: take just the needed number of bits
                int i = (int) j3;
                int i2 = (int) (j3 >>> 32);
                if (i != 0) {
                    nextLong = nextBits(31 - Integer.numberOfLeadingZeros(i)) & 4294967295L;
                } else if (i2 != 1) {
                    nextLong = ((long) nextBits(31 - Integer.numberOfLeadingZeros(i2)) << 32) + (nextInt2() & 4294967295L);
                } else {
                    nextLong = nextInt2() & 4294967295L;
                }
            } else {
                long nextLong22;
                do {
                    nextLong22 = nextLong2() >>> 1;
                    nextLong = nextLong22 % j3;
                } while ((j3 - 1L) + (nextLong22 - nextLong) < 0L);
            }
            return j + nextLong;
        }
        // range wider than a long can hold: draw until the value falls inside
        long value;
        do {
            value = nextLong2();
        } while (j > value || value >= j2);
        return value;
    }

    public AbstractRandom(int i) {}
}
