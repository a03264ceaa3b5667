/*
 * Fills, once at class load, a table indexed by ScreenPosition ordinal whose slots 0 to 4 hold
 * case numbers 1 to 5; each write catches only NoSuchFieldError, and any skipped slot stays 0.
 */
package app.device;

public abstract class PositionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's constant count, so slots 0 to 4 need at least five constants.
        int[] mapping = new int[ScreenPosition.values().length];
        try {
            ScreenPosition position = ScreenPosition.BOTTOM_LEFT;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ScreenPosition position = ScreenPosition.BOTTOM_LEFT;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ScreenPosition position = ScreenPosition.BOTTOM_LEFT;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ScreenPosition position = ScreenPosition.BOTTOM_LEFT;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ScreenPosition position = ScreenPosition.BOTTOM_LEFT;
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
