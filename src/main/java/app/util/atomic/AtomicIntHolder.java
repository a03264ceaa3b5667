package app.util.atomic;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** Holds a boolean flag stored as an int. */
public final class AtomicIntHolder {

    public volatile int i1lLLiILI;

    static {
        AtomicIntegerFieldUpdater.newUpdater(AtomicIntHolder.class, "i1lLLiILI");
    }

    @Override
    public final String toString() {
        // Any nonzero value reads as true, so both 1 and 2 print "true", and only 0 prints
        // "false".
        return String.valueOf((0 != i1lLLiILI ? 1 : 0) != 0);
    }
}
