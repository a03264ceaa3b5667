/*
 * Loads Google Ad Manager banners. load builds a fresh AdManagerAdView, wires the ad and
 * paid-event listeners, applies the configured size and unit id, and requests an ad. getAdView
 * returns that view. destroy releases it, so the view is null before load and after destroy.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.bridge.CallbackDispatcher;
import app.core.TaggedMessage;
import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.AbstractBannerAdapter;
import io.bidmachine.ads.networks.gam_dynamic.AdLoadCallback;
import io.bidmachine.ads.networks.gam_dynamic.AdRequestParams;
import io.bidmachine.protobuf.Waterfall;

public final class GamBannerAdapter extends AbstractBannerAdapter {

    public GamBannerAdapter(
            TaggedMessage tag,
            AdRequestParams adRequestParams,
            AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit,
            CallbackDispatcher dispatcher,
            AdSize adSize
    ) {
        super(tag, adRequestParams, adsFormat, adUnit, dispatcher);
        this.adSize = adSize;
    }

    public final AdSize adSize;
    public AdManagerAdView adView;

    @Override
    public final AdManagerAdView getAdView() {
        return adView;
    }

    @Override
    public final void load(Context context, AdLoadCallback callback) {
        // Each load replaces the previous view without destroying it.
        adView = new AdManagerAdView(context);
        adView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        adView.setAdUnitId(adUnit.getAdUnitId());
        adView.setAdListener(new com.google.ads.mediation.iilLiILi_2(4, this, callback));
        adView.setOnPaidEventListener(new PaidEventListener(this));
        // The size must be set before loadAd, because the Mobile Ads SDK rejects a load on a view
        // with no size.
        adView.setAdSize(adSize);
        adView.loadAd(AdRequestFactory.createRequest(adUnit));
    }

    /**
     * A second call does nothing, because the view is already null.
     */
    @Override
    public final void destroy() {
        if (adView != null) {
            adView.setOnPaidEventListener(null);
            adView.destroy();
            adView = null;
        }
    }

}
