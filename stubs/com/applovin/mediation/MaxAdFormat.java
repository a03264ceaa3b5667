// Stand-in for AppLovin MAX (com.applovin.mediation.MaxAdFormat): the formats and sizes the app uses.
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 320, 50);
    public static final MaxAdFormat LEADER = new MaxAdFormat("LEADER", 728, 90);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", 0, 0);
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED", 0, 0);

    private final String label;
    private final AppLovinSdkUtils.Size size;

    private MaxAdFormat(String label, int width, int height) {
        this.label = label;
        this.size = new AppLovinSdkUtils.Size(width, height);
    }

    public String getLabel() {
        return label;
    }

    public AppLovinSdkUtils.Size getSize() {
        return size;
    }

    /** An anchored adaptive banner keeps the format's aspect, with at least the format's height. */
    public AppLovinSdkUtils.Size getAdaptiveSize(int widthDp, Context context) {
        if (size.getWidth() == 0) return size;
        // Height comes from the format's aspect alone, ignoring the context and screen, so it can
        // differ from the SDK's; e.g. 360 dp wide gives 56 for a banner.
        int height = Math.max(size.getHeight(), Math.round(widthDp * (float) size.getHeight() / size.getWidth()));
        return new AppLovinSdkUtils.Size(widthDp, Math.min(height, size.getHeight() * 2));
    }

    @Override
    public String toString() {
        return label;
    }
}
