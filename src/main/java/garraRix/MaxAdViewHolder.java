/*
 * Ad unit wrapper holding a MAX ad view, a loaded flag and a metadata map.
 */
package garraRix;

import com.applovin.mediation.ads.MaxAdView;

import java.util.Map;

import app.ads.AdUnitWrapper;

public final class MaxAdViewHolder extends AdUnitWrapper {
    public MaxAdView adView;
    public boolean loaded;
    public Map metadata;
}
