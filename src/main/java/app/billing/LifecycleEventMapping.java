/*
 * Holds a lookup table that turns a Lifecycle.Event ordinal into a switch branch number: ON_CREATE
 * gives 1, ON_DESTROY gives 2, and every other event keeps 0.
 */
package app.billing;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {

    public static final int[] $EnumSwitchMapping$0;

    // maps Lifecycle.Event ordinals to switch branch indices
    static {
        int[] eventMapping = new int[Lifecycle.Event.values().length];
        // Each write has its own catch, so a constant missing at run time leaves only its own slot
        // at 0.
        try {
            eventMapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventMapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = eventMapping;
    }

}
