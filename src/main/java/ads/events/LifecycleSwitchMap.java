package ads.events;

import androidx.lifecycle.Lifecycle;

import app.remoteconfig.ConfigMode;

// Ordinal lookups used when switching on Lifecycle.Event and ConfigMode.
public abstract class LifecycleSwitchMap {
    /**
     * ON_CREATE maps to 1 and ON_DESTROY to 2. All other events map to 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] lifecycleMapping = new int[Lifecycle.Event.values().length];
        try {
            lifecycleMapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            lifecycleMapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = lifecycleMapping;
        // Slots 0, 1 and 2 are written directly, not by ordinal, so ConfigMode needs at least
        // three constants. Fewer throws an index error, which these catches do not handle.
        int[] switchMapping = new int[ConfigMode.values().length];
        try {
            ConfigMode state = ConfigMode.Disable;
            switchMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ConfigMode state = ConfigMode.Disable;
            switchMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ConfigMode state = ConfigMode.Disable;
            switchMapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = switchMapping;
    }
}
