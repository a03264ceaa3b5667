/*
 * Draws every value from the calling thread's ThreadLocalRandom, fetched on each call rather than
 * stored.
 */
package util.random

import app.random.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomProvider : PlatformRandom() {
    override fun getRandom(): Random = ThreadLocalRandom.current()

    /**
     * Yields 0 to 999 inclusive.
     */
    override fun nextDelayMillis(): Long = ThreadLocalRandom.current().nextLong(1000L)

    /**
     * from is inclusive and until is exclusive; from >= until throws IllegalArgumentException.
     */
    override fun nextLongRange(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override fun nextIntRange(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
