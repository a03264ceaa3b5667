/*
 * Table giving ON_CREATE the number 1, ON_RESUME 2 and ON_PAUSE 3, indexed by Lifecycle.Event
 * ordinal; unlisted events read as 0.
 */
package analytics.stats;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleOrdinalMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Length comes from the runtime enum's values, so each ordinal fits.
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
        $EnumSwitchMapping$0 = mapping;
    }
}
