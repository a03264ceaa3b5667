package app.config;

import androidx.lifecycle.Lifecycle;

/**
 * Unmatched lifecycle events keep slot 0, so a switch over this table takes its default case.
 */
public abstract class LifecycleEventMap {
    // Switch table from lifecycle event ordinals to case indexes.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Each entry is guarded so that a missing enum constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
