/*
 * Receives full-screen lifecycle events from a Google Mobile Ads interstitial and forwards each
 * one to the ad's GamAdCallback. Clicks and impressions go straight to it, and a dismissal reaches
 * its process callback as finished and then closed. A show failure is wrapped in ErrorDetails and
 * sent to its playback adapter. GamInterstitialAd builds one instance per show call and attaches
 * it just before showing. The variant picks a switch branch, but in each method every branch runs
 * the same code, so behavior does not change with it.
 */
package io.bidmachine.ads.networks.gam.versions.v21_0_0;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdPlaybackAdapter;
import io.bidmachine.AdProcessCallback;
import io.bidmachine.UnifiedAdProcessCallback;
import io.bidmachine.ads.networks.gam.GamAdCallback;
import io.bidmachine.ads.networks.gam.GamAdProcess;
import io.bidmachine.unified.UnifiedAdHolder;
import io.bidmachine.utils.ErrorDetails;

public final class GamFullScreenCallback extends FullScreenContentCallback {
    /**
     * Declared as GamAdProcess but cast to GamAdCallback in every handler, so any other
     * implementation fails with ClassCastException on the first event.
     */
    public final GamAdProcess callback;

    /**
     * GamInterstitialAd passes 0, 1 or 2; any other value takes the default branch.
     */
    public final int variant;

    public GamFullScreenCallback(GamAdProcess callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        // The click carries no details from GAM, so only the bare onClick call is forwarded.
        switch (this.variant) {
            case 1: {
                ((GamAdCallback) callback).onClick();
                break;
            }
            case 0: {
                ((GamAdCallback) callback).onClick();
                break;
            }

            default: {
                ((GamAdCallback) callback).onClick();
                break;
            }
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (this.variant) {
            case 1: {
                // unifiedCallback must be both a UnifiedAdHolder and a UnifiedAdProcessCallback,
                // and its processCallback must be an AdProcessCallback, or the casts throw.
                // processFinished runs before processClosed, so listeners see the ad end before it
                // closes.
                final GamAdCallback adCallback = (GamAdCallback) callback;
                ((AdProcessCallback) ((UnifiedAdProcessCallback) (UnifiedAdHolder) adCallback.unifiedCallback).processCallback)
                        .processFinished();
                ((AdProcessCallback) ((UnifiedAdProcessCallback) (UnifiedAdHolder) adCallback.unifiedCallback).processCallback)
                        .processClosed();
                break;
            }
            case 0: {
                final GamAdCallback adCallback = (GamAdCallback) callback;
                ((AdProcessCallback) ((UnifiedAdProcessCallback) (UnifiedAdHolder) adCallback.unifiedCallback).processCallback)
                        .processFinished();
                ((AdProcessCallback) ((UnifiedAdProcessCallback) (UnifiedAdHolder) adCallback.unifiedCallback).processCallback)
                        .processClosed();
                break;
            }

            default: {
                final GamAdCallback adCallback = (GamAdCallback) callback;
                ((AdProcessCallback) ((UnifiedAdProcessCallback) (UnifiedAdHolder) adCallback.unifiedCallback).processCallback)
                        .processFinished();
                ((AdProcessCallback) ((UnifiedAdProcessCallback) (UnifiedAdHolder) adCallback.unifiedCallback).processCallback)
                        .processClosed();
                break;
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.variant) {
            case 1: {
                // Tags the failure as SHOW_FAILED and keeps GAM's own code and message. The
                // callback's unifiedCallback must be an AdPlaybackAdapter for the cast below to
                // succeed.
                final ErrorDetails error = new ErrorDetails(
                        ErrorDetails.SHOW_FAILED,
                        adError.getCode(),
                        adError.getMessage()
                );
                ((AdPlaybackAdapter) ((GamAdCallback) callback).unifiedCallback).onShowFailed(error);
                break;
            }
            case 0: {
                final ErrorDetails error = new ErrorDetails(
                        ErrorDetails.SHOW_FAILED,
                        adError.getCode(),
                        adError.getMessage()
                );
                ((AdPlaybackAdapter) ((GamAdCallback) callback).unifiedCallback).onShowFailed(error);
                break;
            }

            default: {
                final ErrorDetails error = new ErrorDetails(
                        ErrorDetails.SHOW_FAILED,
                        adError.getCode(),
                        adError.getMessage()
                );
                ((AdPlaybackAdapter) ((GamAdCallback) callback).unifiedCallback).onShowFailed(error);
                break;
            }
        }
    }

    @Override
    public void onAdImpression() {
        // No deduplication happens here, so every onAdImpression from GAM reaches onImpression.
        switch (this.variant) {
            case 1: {
                ((GamAdCallback) callback).onImpression();
                break;
            }
            case 0: {
                ((GamAdCallback) callback).onImpression();
                break;
            }

            default: {
                ((GamAdCallback) callback).onImpression();
                break;
            }
        }
    }
}
