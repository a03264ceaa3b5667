/*
 * Routes player state changes to the presenter. Started, paused, completed and released each call
 * the matching presenter method, buffering is reported through VideoEventUtils, and other states
 * are only logged. Exceptions from any branch are logged rather than passed back to the player.
 */
package com.vallania.sdk.flow.components.video;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.video.player.PlayState;
import com.vallania.sdk.base.common.video.view.OnPlayStateChangedListener;
import com.vallania.sdk.base.common.video.view.VideoPlayerView;
import com.vallania.sdk.utils.VideoEventUtils;

public final class PlayStateListener implements OnPlayStateChangedListener {
    public final VideoPlayPresenter presenter;

    public PlayStateListener(VideoPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStateChanged(VideoPlayerView player, PlayState playState) {
        try {

            // Stored first so the presenter's state handlers act on the view that raised the
            // event.
            presenter.playerView = player;
            switch (playState) {
                case STARTED:
                    presenter.onVideoStarted();
                    break;
                case PAUSED:
                    presenter.onVideoPaused();
                    break;
                case COMPLETED:
                    presenter.onVideoCompleted();
                    break;
                case RELEASE:
                    presenter.onVideoReleased();
                    break;
                case BUFFERING:
                    VideoEventUtils.reportBuffering(presenter.flowContext);
                    break;
                default:
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                            "    >> [VideoPlayPresenter] onStateChanged call back default!");
                    break;
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "    >> [VideoPlayPresenter] onStateChanged Failed: " + e);
        }
    }
}
