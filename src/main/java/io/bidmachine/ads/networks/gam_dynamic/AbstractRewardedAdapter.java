/*
 * Base for rewarded adapters: a pass-through constructor that hands the tag, request parameters,
 * format, waterfall ad unit and callback dispatcher to BaseNetworkAdapter without adding any
 * state.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import app.bridge.CallbackDispatcher;
import app.core.TaggedMessage;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class AbstractRewardedAdapter extends BaseNetworkAdapter {

    public AbstractRewardedAdapter(
            TaggedMessage tag,
            AdRequestParams adRequestParams,
            AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit,
            CallbackDispatcher dispatcher
    ) {
        super(tag, adRequestParams, adsFormat, adUnit, dispatcher);
    }

}
