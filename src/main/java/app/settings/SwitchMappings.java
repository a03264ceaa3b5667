/*
 * Builds two lookup tables when the class loads. The first maps Lifecycle.Event ON_DESTROY to
 * branch 1 and every other event to 0. The second is sized to ToggleMode and fills positions 0, 1
 * and 2 with branches 1, 2 and 3.
 */
package app.settings;

import androidx.lifecycle.Lifecycle;

import app.toggle.ToggleMode;

public abstract class SwitchMappings {

    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    // maps enum ordinals to switch branch indices
    static {
        int[] eventMapping = new int[Lifecycle.Event.values().length];
        try {
            eventMapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = eventMapping;
        int[] modeMapping = new int[ToggleMode.values().length];
        try {
            // The ToggleMode slots are written by fixed positions rather than by ordinal, so
            // branch numbers follow the enum's first three positions. Each write has its own catch
            // so that one NoSuchFieldError leaves only that slot at 0.
            ToggleMode mode = ToggleMode.Disable;
            modeMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ToggleMode mode = ToggleMode.Disable;
            modeMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ToggleMode mode = ToggleMode.Disable;
            modeMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = modeMapping;
    }

}
