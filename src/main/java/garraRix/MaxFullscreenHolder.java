package garraRix;

import app.ads.AdUnitWrapper;

public final class MaxFullscreenHolder extends AdUnitWrapper {
    /**
     * The MAX interstitial or rewarded ad; null once the holder is dropped.
     */
    public Object adImpl;
}
