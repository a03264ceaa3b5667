package app.ui.update;

import androidx.lifecycle.Lifecycle;

// Maps Lifecycle.Event ordinals to branch indices of a when expression.
public abstract class LifecycleEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // If ON_DESTROY is absent at runtime, the error is swallowed so class setup still
        // succeeds; unmapped events stay 0.
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
