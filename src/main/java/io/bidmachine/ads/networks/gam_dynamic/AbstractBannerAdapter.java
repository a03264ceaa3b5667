/*
 * Base for banner adapters: it forwards the tag, request parameters, format, waterfall ad unit and
 * dispatcher to NetworkAdInstance and adds one duty, exposing the view that shows the loaded
 * banner.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.bridge.CallbackDispatcher;
import app.core.TaggedMessage;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class AbstractBannerAdapter extends NetworkAdInstance {

    public AbstractBannerAdapter(
            TaggedMessage tag,
            AdRequestParams adRequestParams,
            AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit,
            CallbackDispatcher dispatcher
    ) {
        super(tag, adRequestParams, adsFormat, adUnit, dispatcher);
    }

    /**
     * Callers read the rendered banner through this method, so it may return null whenever the
     * subclass holds no view.
     */
    public abstract AdManagerAdView getAdView();

}
