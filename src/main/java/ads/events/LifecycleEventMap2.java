/*
 * Fills, at class load, a table indexed by Lifecycle.Event ordinal: 1 for ON_CREATE, 2 for
 * ON_RESUME, 3 for ON_PAUSE, 4 for ON_DESTROY, and 0 for the rest.
 */
package ads.events;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup used when switching on Lifecycle.Event.
public abstract class LifecycleEventMap2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] lifecycleMapping = new int[Lifecycle.Event.values().length];
        // Separate tries let a missing enum constant leave its slot at 0 rather than abort the
        // static initializer.
        try {
            lifecycleMapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            lifecycleMapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            lifecycleMapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            lifecycleMapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = lifecycleMapping;
    }
}
