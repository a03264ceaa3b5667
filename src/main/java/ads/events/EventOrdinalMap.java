/*
 * Builds, once at class load, a table from Lifecycle.Event ordinal to a case number: ON_CREATE 1,
 * ON_RESUME 2, ON_PAUSE 3, ON_DESTROY 4, and 0 for every other event.
 */
package ads.events;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup used when switching on Lifecycle.Event.
public abstract class EventOrdinalMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] lifecycleMapping = new int[Lifecycle.Event.values().length];
        // Each entry has its own try, so a constant missing at runtime leaves its slot at 0
        // instead of failing class initialization.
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
