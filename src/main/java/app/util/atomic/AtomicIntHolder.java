package app.util.atomic;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** Holds a boolean flag stored as an int. */
public final class AtomicIntHolder {

    public volatile int value;

    static {
        AtomicIntegerFieldUpdater.newUpdater(AtomicIntHolder.class, "value");
    }

    @Override
    public final String toString() {
        // Any nonzero value reads as true, so both 1 and 2 print "true", and only 0 prints
        // "false".
        return String.valueOf((0 != value ? 1 : 0) != 0);
    }
}
