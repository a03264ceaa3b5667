/*
 * Runnable with three uses: variants 0 and 1 set an AdformElementView hidden or visible, and other
 * variants tick a CountdownView. Each tick adds the real time passed since the timer's last tick
 * and redraws the progress and whole remaining seconds. It then either fires the listener once at
 * the end or reposts itself through Scheduler.
 */
package io.bidmachine.rendering.internal.controller;

import android.os.SystemClock;

import io.bidmachine.rendering.internal.ProgressListener;
import io.bidmachine.rendering.internal.adform.AdformElementView;
import io.bidmachine.rendering.internal.view.CountdownListener;
import io.bidmachine.rendering.internal.view.CountdownTimer;
import io.bidmachine.rendering.internal.view.CountdownView;
import io.bidmachine.rendering.utils.Scheduler;

public final class MediaResource implements ProgressListener {
    // 0 hides the element, 1 shows it, any other value ticks a countdown view
    public final int variant;
    public final Object view;

    public MediaResource(Object view, int variant) {
        this.variant = variant;
        this.view = view;
    }

    @Override // io.bidmachine.rendering.internal.ProgressListener
    public final void run() {
        switch (this.variant) {
            case 0:
                ((AdformElementView) this.view).setVisible(false);
                return;
            case 1:
                ((AdformElementView) this.view).setVisible(true);
                return;
            default:
                CountdownView countdownView = (CountdownView) this.view;
                CountdownTimer timer = countdownView.timer;
                // the countdown only advances while the view is shown, unless it is allowed to run hidden
                boolean active = !(countdownView.pauseWhenHidden && !countdownView.isShown());
                // When active but the timer is not running, elapsed time stays as it is and only
                // the view is refreshed.
                if (active) {
                    if (timer.running) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long delta = elapsedRealtime - timer.lastTickTime;
                        // Elapsed time is capped at duration: with duration 5000, elapsed 4990 and
                        // 16 ms since the last tick, it becomes 5000 rather than 5006.
                        timer.elapsedTime = Math.min(timer.duration, timer.elapsedTime + delta);
                        timer.lastTickTime = elapsedRealtime;
                    }
                } else {
                    // While paused only the tick mark moves, so time spent hidden is not added
                    // when the view shows again.
                    timer.lastTickTime = SystemClock.elapsedRealtime();
                }
                long duration = timer.duration;
                long elapsed = timer.elapsedTime;
                if (active) {
                    float progress = elapsed * 100.0F / duration;
                    // Example: duration 5000 and elapsed 1200 give progress 24.0 and ceil(3.8) = 4
                    // seconds left.
                    int remainingSeconds = (int) Math.ceil((duration - elapsed) / 1000.0);
                    if (progress >= 0.0F || progress <= 100.0F) {
                        countdownView.progress = progress;
                    }
                    countdownView.remainingSeconds = remainingSeconds;
                    countdownView.postInvalidate();
                }
                if (timer.elapsedTime >= timer.duration) {
                    // compareAndSet lets only the first tick that finds the countdown finished
                    // call onComplete, even if the task runs again later.
                    if (countdownView.finished.compareAndSet(false, true)) {
                        CountdownListener listener = countdownView.listener;
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }
                } else {
                    // polls again in about one frame until the countdown ends
                    Scheduler.postDelayed(this, 16L);
                }
                return;
        }
    }
}
