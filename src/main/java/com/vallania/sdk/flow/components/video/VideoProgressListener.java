/*
 * Turns player progress callbacks into quartile events. Each callback with a positive duration is
 * passed to VideoEventUtils with the presenter's progress trackers, and it updates the presenter's
 * watch duration, play fraction and video duration. The position is then rounded down to a 25%
 * step. Each new step below 100 is tracked as video_progress, and the 25, 50 and 75 steps are also
 * reported to the outer flow callback as first-quartile, midpoint or third-quartile events.
 */
package com.vallania.sdk.flow.components.video;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.video.view.OnPlayProgressListener;
import com.vallania.sdk.base.network.bean.VideoEvent;
import com.vallania.sdk.flow.executor.FlowCallback;
import com.vallania.sdk.flow.model.FlowResult;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;
import com.vallania.sdk.utils.VideoEventUtils;

public final class VideoProgressListener implements OnPlayProgressListener {
    public final VideoPlayPresenter presenter;

    public VideoProgressListener(VideoPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPlayProgressChanged(long position, long duration) {
        // Zero or negative durations are dropped entirely, which also keeps the divisions below
        // away from zero.
        if (duration > 0) {
            try {

                VideoEventUtils.reportProgress(presenter.flowContext, position, duration, presenter.progressTrackers);
                // Multiplying before dividing keeps whole-percent precision: position 7300 of a
                // 30000 duration gives 24.
                int progressPercent = (int) (position * 100 / duration);

                presenter.watchDuration = position;
                presenter.playProgress = (float) position / duration;
                presenter.videoDuration = duration;
                // Rounds down to a multiple of 25: 24 becomes 0, 37 becomes 25 and 99 becomes 75.
                int progress25Percent = (progressPercent / 25) * 25;
                // Skips the 100% step and any step not above the last one reported, so each
                // quartile is sent at most once and seeking backwards sends nothing. Jumping from
                // 25 straight to 75 reports only 75.
                if (progress25Percent >= 100 || progress25Percent <= presenter.lastProgressQuartile) {
                    return;
                }
                TrackManager.getInstance()
                        .track(new TrackEvent(presenter.flowContext, "video_progress").addParam("progress", progress25Percent)
                                .addExtra("actual_video_duration", duration)
                                .addExtra("watch_duration", presenter.watchDuration));

                // Only the 25, 50 and 75 steps reach the outer callback; any other step that
                // passes the check is only tracked.
                FlowCallback mOuterCallback = presenter.flowCallback;
                if (mOuterCallback != null) {
                    if (progress25Percent == 25) {
                        FlowResult flowResult = new FlowResult();
                        flowResult.type = "video_event";
                        flowResult.data.put("config", presenter.videoConfig);
                        flowResult.data.put("video_event", VideoEvent.firstQuartile);
                        mOuterCallback.onResult(flowResult);
                    } else if (progress25Percent == 50) {
                        FlowResult flowResult = new FlowResult();
                        flowResult.type = "video_event";
                        flowResult.data.put("config", presenter.videoConfig);
                        flowResult.data.put("video_event", VideoEvent.midpoint);
                        mOuterCallback.onResult(flowResult);
                    } else if (progress25Percent == 75) {
                        FlowResult flowResult = new FlowResult();
                        flowResult.type = "video_event";
                        flowResult.data.put("config", presenter.videoConfig);
                        flowResult.data.put("video_event", VideoEvent.thirdQuartile);
                        mOuterCallback.onResult(flowResult);
                    }
                }

                // Recorded last, so if tracking or the callback throws, the step stays unrecorded
                // and is tried again on the next progress event.
                presenter.lastProgressQuartile = progress25Percent;

            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        "    >> [VideoPlayPresenter] onPlayProgressChanged Failed: " + e);
            }

        }
    }
}
