/*
 * Watches whether an MraidView is shown, checking once at construction and again through a global
 * layout listener. Only changes in visibility act. Hiding cancels the pending showRunnable.
 * Showing posts it after 16 ms, but only while a nonzero delay is set and the elapsed time has not
 * reached it.
 */
package io.bidmachine.iab.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import callbacks.IndexedRunnable;
import io.bidmachine.iab.mraid.MraidView;

public final class ViewVisibilityTracker {
    public final MraidView view;
    public final VisibilityListener listener;
    /**
     * Starts false, so a view already shown at construction counts as a change.
     */
    public boolean shown = false;

    public float visibleFraction = 0.0f;
    public long delayMillis = 0;
    public long elapsedMillis = 0;

    public final com.google.android.material.navigation.I11iLlLIiIi1l_2 layoutListener
            = new com.google.android.material.navigation.I11iLlLIiIi1l_2(this, 1);

    public ViewVisibilityTracker(MraidView view, VisibilityListener listener) {
        this.view = view;
        this.listener = listener;
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(layoutListener);
        // showRunnable is declared below, but field initializers finish before this body runs, so
        // it is already set here.
        updateVisibility();
    }

    public void updateVisibility() {
        View localView = view;
        boolean isShown = localView.isShown();
        if (shown != isShown) {
            shown = isShown;
            if (!isShown) {
                localView.removeCallbacks(showRunnable);
                return;
            }
            long delay = delayMillis;
            if (delay == 0 || elapsedMillis >= delay) {
                return;
            }
            if (localView.isShown() && delayMillis != 0) {
                localView.postDelayed(showRunnable, 16);
            }
        }
    }

    public final IndexedRunnable showRunnable = new IndexedRunnable(this, 12);
}
