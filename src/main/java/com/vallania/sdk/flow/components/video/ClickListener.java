/*
 * Handles click results reported by the flow. Each AdClickResult is tracked as a click event with
 * its click URL. When the click leaves the app and the presenter's ad is a banner video, the flow
 * listener is also sent onLeaveApp. The presenter's flow context and ad response are read when the
 * event arrives, not when the listener is built.
 */
package com.vallania.sdk.flow.components.video;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.model.api.AdClickResult;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.AdFlowListener;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.FlowEventListener;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

public final class ClickListener implements FlowEventListener {
    public final VideoPlayPresenter presenter;

    public ClickListener(VideoPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTrackingClick(String nicName, Object eventData) {
        // Null event data and payloads that are not an AdClickResult are ignored without tracking.
        if (eventData != null) {
            try {
                if (eventData instanceof AdClickResult) {
                    AdClickResult adUrlBack = (AdClickResult) eventData;
                    TrackManager.getInstance().track(new TrackEvent(presenter.flowContext, "click")
                            .addParam("click_url", adUrlBack.clickUrl));
                    // The click is tracked whether or not it leaves the app; only the onLeaveApp
                    // notification depends on leaveApp and the ad type.
                    if (adUrlBack.leaveApp) {
                        AdResponse adResponse = presenter.adResponse;
                        if (adResponse != null
                                && adResponse.isBannerVideoAdType()) {
                            // A separate try means a failing flow listener is logged on its own
                            // after the click has already been tracked.
                            try {
                                FlowContext context = presenter.flowContext;
                                if (context != null) {
                                    AdFlowListener adFlowListener = context.flowListener;
                                    if (adFlowListener != null) {
                                        // Ad click
                                        adFlowListener.onEvent("onLeaveApp", null);
                                    }
                                }
                            } catch (Exception e) {
                                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                                        "    >> [VideoPlayPresenter] Failed send ad click: " + e);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        "    >> [VideoPlayPresenter] trackingClickFinal Failed: " + ex);
            }

        }
    }
}
