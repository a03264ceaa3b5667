/*
 * Ticks once per second on the presenter's handler to reveal the close button. Each run lowers
 * closeDelay; once it drops below zero, the container's close button is shown and a
 * close_button_show event with the watch duration is tracked once. The runnable reschedules itself
 * while countdownTicks is positive and stops as soon as the presenter is released.
 */
package com.vallania.sdk.flow.components.video;

import android.view.View;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

public final class CountdownRunnable implements Runnable {
    public final VideoPlayPresenter presenter;
    public boolean closeEventSent;

    public CountdownRunnable(VideoPlayPresenter presenter) {
        this.presenter = presenter;
        closeEventSent = false;
    }

    @Override
    public void run() {
        try {
            if (presenter.released) {
                return;
            }


            presenter.closeDelay--;
            // Example: a closeDelay of 3 shows the button on the fourth run, when it reaches -1;
            // later runs keep decrementing and showing it again.
            if (presenter.closeDelay < 0) {
                if (presenter.bannerView != null && ((BannerVideoContainer) presenter.bannerView).closeButton != null) {
                    ((BannerVideoContainer) presenter.bannerView).closeButton.setVisibility(View.VISIBLE);
                }
                // Per-instance flag, so the tracking event is sent once however many runs pass the
                // delay.
                if (!closeEventSent) {
                    closeEventSent = true;
                    TrackManager.getInstance().track(new TrackEvent(presenter.flowContext, "close_button_show").addExtra("watch_duration", presenter.watchDuration));
                }
            }
            // With countdownTicks at 5, the body runs six times, counting the first run, before
            // rescheduling stops.
            if (presenter.countdownTicks > 0) {
                presenter.countdownTicks--;
                presenter.handler.postDelayed(this, 1000);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "    >> [VideoPlayPresenter] countdownRunnable run Failed: " + e);
        }
    }
}
