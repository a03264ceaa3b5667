// Stand-in for AppLovin MAX (com.applovin.mediation.ads.MaxInterstitialAd); see StandInFullscreenAd.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdFormat;

public class MaxInterstitialAd extends StandInFullscreenAd {
    public MaxInterstitialAd(String adUnitId) {
        super(adUnitId, MaxAdFormat.INTERSTITIAL);
    }
}
