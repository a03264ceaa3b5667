/*
 * At class load, maps each Lifecycle.Event ordinal to a case number: ON_CREATE 1, ON_RESUME 2,
 * ON_PAUSE 3, ON_DESTROY 4; any other event stays 0.
 */
package ads.events;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup used when switching on Lifecycle.Event.
public abstract class LifecycleEventMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] lifecycleMapping = new int[Lifecycle.Event.values().length];
        // A constant absent from the runtime enum throws NoSuchFieldError, which is caught so that
        // its slot simply keeps 0.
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
