/*
 * Runs the reward countdown once per second on the presenter's handler. On the run where
 * rewardSeconds is exactly zero, it grants the reward: it stores reward_available in the flow
 * context, sends adReward to the flow listener and calls onRewardAvailable. Every run decrements
 * the counter, tracks a countdown event when 5 or 0 seconds remain, and reschedules itself until
 * the presenter is released.
 */
package com.vallania.sdk.flow.components.video;

import android.content.Context;
import android.view.View;

import com.vallania.sdk.R;
import com.vallania.sdk.base.common.AppContextProvider;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.AdFlowListener;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

public final class RewardCountdownRunnable implements Runnable {
    public final VideoPlayPresenter presenter;

    public RewardCountdownRunnable(VideoPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        try {
            if (presenter.released) {
                return;
            }
            Context context = AppContextProvider.getInstance().getContext();
            String title = context
                    .getString(R.string.vallania_reward_time, presenter.rewardSeconds);
            BannerVideoView bannerVideoView = presenter.bannerView;

            // rewardReached stays true once the counter is at or below zero, but the grant fires
            // only when the counter equals exactly zero. Example: starting at 2, the runs see 2, 1
            // and 0; the third run grants, the counter then goes to -1, and later runs skip the
            // grant.
            if (presenter.rewardSeconds <= 0) {
                presenter.rewardReached = true;
                if (presenter.rewardSeconds == 0) {
                    presenter.rewardReached = true;
                    FlowContext flowContext = presenter.flowContext;
                    if (flowContext != null) {
                        flowContext.put("reward_available", true);
                        AdFlowListener listener = presenter.flowContext.flowListener;
                        if (listener != null) {
                            listener.onEvent("adReward", null);
                        }
                    }
                    presenter.onRewardAvailable();
                }
                bannerVideoView = presenter.bannerView;
            }

            presenter.rewardSeconds--;
            // Checked after the decrement. Example: starting at 6, the first run tracks at 5, and
            // the run that takes 1 to 0 tracks again, one run before the grant.
            // close_button_visible falls back to View.GONE when the container or its button is
            // null.
            if (presenter.rewardSeconds == 0 || presenter.rewardSeconds == 5) {
                if (presenter.bannerView != null) {
                    TrackManager.getInstance().track(
                            new TrackEvent(presenter.flowContext, "reward_video_countdown")
                                    .addExtra("countdown_remaining", presenter.rewardSeconds)
                                    .addExtra("close_button_visible", bannerVideoView == null ? View.GONE
                                            : ((BannerVideoContainer) bannerVideoView).closeButton == null ? View.GONE
                                            : ((BannerVideoContainer) bannerVideoView).closeButton.getVisibility()));
                }
            }
            // Reschedules unconditionally; only a released presenter or a thrown exception ends
            // the loop.
            presenter.handler.postDelayed(this, 1000);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "    >> [VideoPlayPresenter] rewardCountdownRunnable run Failed: " + e);
        }
    }
}
