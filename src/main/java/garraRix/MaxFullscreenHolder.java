package garraRix;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

import app.ads.AdUnitWrapper;

public final class MaxFullscreenHolder extends AdUnitWrapper {
    /**
     * Starts null, and this class never assigns it.
     */
    public MaxFullscreenAdImpl.a handle;
}
