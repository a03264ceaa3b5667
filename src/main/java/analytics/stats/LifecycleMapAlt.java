/*
 * Lookup from Lifecycle.Event ordinal to case number: ON_CREATE is 1, ON_RESUME 2, ON_PAUSE 3, and
 * all remaining events 0.
 */
package analytics.stats;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleMapAlt {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Per-entry try blocks let a missing constant drop only its own mapping.
        try {
            mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
