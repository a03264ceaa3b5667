/*
 * Fills a table, once at class initialization, that maps AdsType ordinals to case numbers 1 to 4
 * for Banner, Interstitial, Rewarded and Native; any other constant keeps 0.
 */
package io.bidmachine;

// Maps AdsType ordinals to the case indices used by switches over AdsType
public abstract class AdsTypeSwitch {
    public static final int[] $SwitchMap$io$bidmachine$AdsType = new int[AdsType.values().length];

    static {
        // Each entry has its own try, so a missing constant's NoSuchFieldError leaves only that
        // slot at 0.
        try {
            $SwitchMap$io$bidmachine$AdsType[AdsType.Banner.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$bidmachine$AdsType[AdsType.Interstitial.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$bidmachine$AdsType[AdsType.Rewarded.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$bidmachine$AdsType[AdsType.Native.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
