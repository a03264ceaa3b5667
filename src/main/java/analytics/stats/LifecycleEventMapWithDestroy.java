/*
 * Maps Lifecycle.Event ordinals to case numbers 1 to 4 for ON_CREATE, ON_RESUME, ON_PAUSE and
 * ON_DESTROY; every other event stays 0.
 */
package analytics.stats;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapWithDestroy {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from the runtime enum, so every ordinal it reports is a valid index.
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // A NoSuchFieldError here leaves the ON_DESTROY slot at 0.
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
