/*
 * Keeps a volatile long, and toString prints its current decimal value.
 */
package app.util.atomic;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class AtomicLongHolder {

    public volatile long value;

    static {
        AtomicLongFieldUpdater.newUpdater(AtomicLongHolder.class, "value");
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
