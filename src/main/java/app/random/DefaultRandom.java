package app.random;

import java.io.Serializable;

/**
 * The shared default random: every draw goes to the platform random chosen at class load, and
 * serialisation resolves back to the one instance.
 */
public final class DefaultRandom extends AbstractRandom implements Serializable {

    public DefaultRandom(Object marker) {
    }

    @Override
    public int nextBits(int i) {
        return platform.nextBits(i);
    }

    @Override
    public int nextInt2() {
        return platform.nextInt2();
    }

    @Override
    public long nextLong2() {
        return platform.nextLong2();
    }

    @Override
    public int nextIntBounded(int i) {
        return platform.nextIntBounded(i);
    }

    @Override
    public int nextIntRange(int i, int i2) {
        return platform.nextIntRange(i, i2);
    }

    @Override
    public long nextLongRange(long j, long j2) {
        return platform.nextLongRange(j, j2);
    }

    @Override
    public float nextFloat2() {
        return platform.nextFloat2();
    }

    private Object writeReplace() {
        return SerializableRandom.instance;
    }
}
