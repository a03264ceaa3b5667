package app.random;

import java.util.Random;

/** Platform random below API 34: one java.util.Random per thread. */
public final class ThreadLocalDefaultRandom extends PlatformRandom {
    private final ThreadLocal<Random> randoms = ThreadLocal.withInitial(Random::new);

    @Override
    public Random getRandom() {
        return randoms.get();
    }
}
