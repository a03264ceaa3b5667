/*
 * Reacts to the player's first rendered frame by tracking a video_progress event at progress 0,
 * with the player's duration and the presenter's watch duration. When the presenter's callback
 * type is 1, it also passes a first_frame FlowResult carrying the video config to the outer flow
 * callback. It then marks that callback type as sent on the presenter.
 */
package com.vallania.sdk.flow.components.video;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.video.view.OnFirstFrameListener;
import com.vallania.sdk.base.common.video.view.VideoPlayerView;
import com.vallania.sdk.flow.executor.FlowCallback;
import com.vallania.sdk.flow.model.FlowResult;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

public final class FirstFrameListener implements OnFirstFrameListener {
    public final VideoPlayPresenter presenter;

    public FirstFrameListener(VideoPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFirstFrame(VideoPlayerView player) {
        try {
            TrackManager.getInstance()
                    .track(new TrackEvent(presenter.flowContext, "video_progress").addParam("progress", 0)
                            .addExtra("actual_video_duration", player.getDuration())
                            .addExtra("watch_duration", presenter.watchDuration));

            // With any other callback type, only the tracking event is sent from here.
            if (presenter.callbackType == 1) {
                FlowCallback mOuterCallback = presenter.flowCallback;
                if (mOuterCallback != null) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                            "    >> [VideoPlayPresenter] callback by " + "onFirstFrame" + "!");
                    FlowResult flowResult = new FlowResult();
                    flowResult.type = "first_frame";

                    flowResult.data.put("config", presenter.videoConfig);
                    mOuterCallback.onResult(flowResult);
                    // Marked only after onResult returns; if the callback throws, the exception is
                    // logged and the type is not marked as sent.
                    presenter.markCallbackSent(presenter.callbackType);
                }
            }

        } catch (Exception e) {
            VallaniaLog
                    .log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [VideoPlayPresenter] onFirstFrame Failed: " + e);
        }
    }
}
