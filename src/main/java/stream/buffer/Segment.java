package stream.buffer;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class Segment extends DrawStateLambda {
    // The updater finds the volatile field below by its name.
    public static final AtomicIntegerFieldUpdater refCountUpdater = AtomicIntegerFieldUpdater.newUpdater(Segment.class, "i1iL1ILlll1lL");
    /**
     * Must stay a volatile int under this exact name, or updater creation fails.
     */
    public volatile int i1iL1ILlll1lL;
}
