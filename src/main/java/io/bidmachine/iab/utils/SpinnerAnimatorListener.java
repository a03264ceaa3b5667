/*
 * Drives a repeating spinner animation. Each start zeroes the rotation. Each repeat finishes the
 * current arc, saves it as the previous arc and steps to the next color, then either restarts the
 * animator or counts one more rotation.
 */
package io.bidmachine.iab.utils;

import android.animation.Animator;

public final class SpinnerAnimatorListener implements Animator.AnimatorListener {
    public final ViewModel2 spinner;
    public final DeepLinkRouter state;

    public SpinnerAnimatorListener(ViewModel2 spinner, DeepLinkRouter state) {
        this.spinner = spinner;
        this.state = state;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        spinner.rotation = 0.0F;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        ViewModel2 spinner = this.spinner;
        DeepLinkRouter state = this.state;
        ViewModel2.updateSpinner(spinner, 1.0f, state, true);
        // Copied after updateSpinner so the saved values describe the finished cycle.
        state.prevStart = state.start;
        state.prevEnd = state.end;
        state.prevSweep = state.sweep;
        // Wraps around, e.g. with three colors index 2 becomes 0.
        state.index = (state.index + 1) % state.colors.length;
        state.color = state.colors[state.index];

        // The flag is cleared first so the restart happens only once, and the animator then runs
        // again with a 1332 ms duration.
        if (spinner.restarting) {
            spinner.restarting = false;
            animation.cancel();
            animation.setDuration(1332L);
            animation.start();
        } else {
            spinner.rotation += 1.0F;
        }
    }
}
