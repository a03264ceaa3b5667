/*
 * Loads and shows Google Ad Manager interstitials. load hands the unit id and a built request to
 * AdManagerInterstitialAd.load and passes the outcome to GamLoadListener. show and destroy work
 * only on the interstitialAd field, so show succeeds only once that field holds an ad. On a
 * missing ad, show reports failure through the callback's playback adapter.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.bridge.CallbackDispatcher;
import app.core.TaggedMessage;
import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.versions.v21_0_0.GamLoadListener;
import io.bidmachine.ads.networks.gam_dynamic.AbstractInterstitialAdapter;
import io.bidmachine.ads.networks.gam_dynamic.AdLoadCallback;
import io.bidmachine.ads.networks.gam_dynamic.AdRequestParams;
import io.bidmachine.ads.networks.gam_dynamic.AdShowCallback;
import io.bidmachine.ads.networks.gam_dynamic.InterstitialShowListener;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.ErrorDetails;
import app.ads.AdPlaybackAdapter;

public final class GamInterstitialAdapter extends AbstractInterstitialAdapter {

    public GamInterstitialAdapter(
            TaggedMessage tag,
            AdRequestParams adRequestParams,
            AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit,
            CallbackDispatcher dispatcher
    ) {
        super(tag, adRequestParams, adsFormat, adUnit, dispatcher);
    }

    /**
     * Stays null until assigned elsewhere. show, destroy and the null branch of show all depend on
     * this value.
     */
    public AdManagerInterstitialAd interstitialAd;

    @Override
    public final void load(Context context, AdLoadCallback callback) {
        AdManagerInterstitialAd.load(
                context,
                adUnit.getAdUnitId(),
                AdRequestFactory.createRequest(adUnit),
                new GamLoadListener(this, callback, 3)
        );
    }

    @Override
    public final void destroy() {
        // The field is read into a local once, so the null check and the first call use the same
        // reference.
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
            this.interstitialAd.setOnPaidEventListener(null);
            // Dropping the reference makes later show calls take the failure branch.
            this.interstitialAd = null;
        }
    }

    @Override
    public final void show(Activity activity, AdShowCallback callback) {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            // The content callback is attached before show so that every event of this display
            // reaches callback.
            interstitialAd.setFullScreenContentCallback(
                    new AdViewContainer(callback, 0)
            );
            this.interstitialAd.show(activity);
        } else {
            // On this branch, callback must be an InterstitialShowListener, or the cast throws.
            ErrorDetails error = ErrorDetails.fromMessage("Internal GAM interstitial object is null or not loaded");
            ((AdPlaybackAdapter) ((InterstitialShowListener) callback).playbackAdapter).onShowFailed(error);
        }
    }

}
