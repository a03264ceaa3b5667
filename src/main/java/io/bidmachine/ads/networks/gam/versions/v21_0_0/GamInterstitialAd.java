/*
 * Loads and shows a Google Ad Manager interstitial through a GamBaseAd wrapper. load asks
 * AdManagerInterstitialAd to fetch an ad for the configured ad unit, using a request from one of
 * three builders picked by variant. The result goes to a GamLoadListener that holds this object
 * and the load callback. show then attaches a fresh GamFullScreenCallback and displays the held
 * interstitialAd, or reports a show failure when none is held. destroy detaches the callback and
 * drops the reference, after which show reports failure until the field is set again.
 */
package io.bidmachine.ads.networks.gam.versions.v21_0_0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdPlaybackAdapter;
import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GamAdCallback;
import io.bidmachine.ads.networks.gam.GamAdContext;
import io.bidmachine.ads.networks.gam.GamAdParams;
import io.bidmachine.ads.networks.gam.GamAdProcess;
import io.bidmachine.ads.networks.gam.GamBaseAd;
import io.bidmachine.utils.ErrorDetails;
import sdk.LoadCallback;

public final class GamInterstitialAd extends GamBaseAd {
    /**
     * Read by show and cleared by destroy; no method of this class assigns it a non-null value,
     * and show fails while it is null.
     */
    public AdManagerInterstitialAd interstitialAd;
    // Selects the request builder of the matching GAM SDK version
    public final int variant;

    public GamInterstitialAd(GamAdContext gamAdContext,
                             AdsFormat adsFormat,
                             GamAdParams adParams, int variant) {
        super(gamAdContext, adsFormat, adParams);
        this.variant = variant;
    }

    @Override
    public void show(Activity activity, GamAdProcess GamAdProcess) {
        // Variants 1 and 0 pass their own number to the callback, while every other value passes
        // 2; for example, variant 7 attaches a callback with variant 2.
        switch (this.variant) {
            case 1: {
                // The callback is attached before show so that events from this display reach it.
                // A null ad goes down the same onShowFailed path that GamFullScreenCallback uses
                // for GAM show errors. That path needs the process to be a GamAdCallback whose
                // unifiedCallback is an AdPlaybackAdapter.
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new GamFullScreenCallback(GamAdProcess, 1));
                    interstitialAd.show(activity);
                } else {
                    ErrorDetails error = ErrorDetails.create("InternalGAM interstitial object is null or not loaded");
                    ((AdPlaybackAdapter) ((GamAdCallback) GamAdProcess).unifiedCallback).onShowFailed(error);
                }
                break;
            }
            case 0: {
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new GamFullScreenCallback(GamAdProcess, 0));
                    interstitialAd.show(activity);
                } else {
                    ErrorDetails error = ErrorDetails.create("InternalGAM interstitial object is null or not loaded");
                    ((AdPlaybackAdapter) ((GamAdCallback) GamAdProcess).unifiedCallback).onShowFailed(error);
                }
                break;
            }
            default: {
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new GamFullScreenCallback(GamAdProcess, 2));
                    interstitialAd.show(activity);
                } else {
                    ErrorDetails error = ErrorDetails.create("InternalGAM interstitial object is null or not loaded");
                    ((AdPlaybackAdapter) ((GamAdCallback) GamAdProcess).unifiedCallback).onShowFailed(error);
                }
                break;
            }
        }
    }

    @Override
    public void load(Context context, LoadCallback loadCallback) {
        // Variant 1 builds the request with the v22_0_0 ColorConfig, variant 0 with AdHolder from
        // this package, and any other value with the v23_0_0 ColorConfig. The listener gets the
        // same 0, 1 or 2 that show uses for its callback.
        switch (this.variant) {
            case 1: {
                GamAdParams adParams = this.params;
                // The load call returns at once; the outcome arrives later through
                // GamLoadListener, which also holds loadCallback.
                AdManagerInterstitialAd.load(
                        context,
                        adParams.adUnitId,
                        io.bidmachine.ads.networks.gam.versions.v22_0_0.ColorConfig.buildRequest(this.adContext, adParams),
                        new GamLoadListener(this, loadCallback, 1)
                );
                break;
            }
            case 0: {
                GamAdParams adParams = this.params;
                AdManagerInterstitialAd.load(
                        context,
                        adParams.adUnitId,
                        AdHolder.buildRequest(this.adContext, adParams),
                        new GamLoadListener(this, loadCallback, 0)
                );
                break;
            }
            default: {
                GamAdParams adParams = this.params;
                AdManagerInterstitialAd.load(
                        context,
                        adParams.adUnitId,
                        io.bidmachine.ads.networks.gam.versions.v23_0_0.ColorConfig.buildRequest(this.adContext, adParams),
                        new GamLoadListener(this, loadCallback, 2)
                );
                break;
            }
        }
    }

    @Override
    public void destroy() {
        // Every branch does the same cleanup, so the variant has no effect here.
        switch (this.variant) {
            case 1: {
                final InterstitialAd interstitialAd = this.interstitialAd;
                if (interstitialAd != null) {
                    // Clearing the callback first means events arriving after destroy no longer
                    // reach the old GamFullScreenCallback. A second destroy finds null and does
                    // nothing.
                    interstitialAd.setFullScreenContentCallback(null);
                    this.interstitialAd = null;
                }
                break;
            }
            case 0: {
                final InterstitialAd interstitialAd = this.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(null);
                    this.interstitialAd = null;
                }
                break;
            }

            default: {
                final InterstitialAd interstitialAd = this.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(null);
                    this.interstitialAd = null;
                }
                break;
            }
        }
    }
}
