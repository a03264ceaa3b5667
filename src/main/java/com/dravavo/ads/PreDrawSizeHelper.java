/*
 * Works out usable pixel sizes for a view, falling back to the screen's longer side when a
 * wrap_content view has not been laid out yet. It holds a pre-draw listener and a list of pending
 * listeners, which detach removes and clears. The screen size is cached in a static field shared
 * by all instances.
 */
package com.dravavo.ads;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.ArrayList;

public final class PreDrawSizeHelper {

    /**
     * Longer screen side in pixels, read once per process and then reused; it stays null until a
     * read succeeds.
     */
    public static Integer screenMaxSize;
    public final ArrayList pendingListeners = new ArrayList<>();
    public final View view;
    public ZeroPadding preDrawListener;

    public PreDrawSizeHelper(View view) {
        this.view = view;
    }

    /**
     * Returns 0 when the window service or display cannot be read, and tries again on the next
     * call because nothing was cached. For a 1080x2340 display the result is 2340.
     */
    public static int getScreenMaxSize(Context context) {
        if (screenMaxSize == null) {
            try {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    Point displaySize = new Point();
                    display.getSize(displaySize);
                    screenMaxSize = Math.max(displaySize.x, displaySize.y);
                }
            } catch (Exception ignore) {
            }
        }
        return screenMaxSize == null ? 0 : screenMaxSize;
    }

    public final void detach() {
        if (view != null) {
            final ViewTreeObserver observer = view.getViewTreeObserver();
            // Removing a listener from an observer that is no longer alive throws, so the check is
            // needed; the field and the pending list are cleared either way.
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this.preDrawListener);
            }
        }

        this.preDrawListener = null;
        this.pendingListeners.clear();
    }

    /**
     * Returns primary minus padding if positive, otherwise fallback minus padding if positive.
     * With primary 300 and padding 20 the result is 280; with primary -2, fallback 10 and padding
     * 20 both results are negative, so the screen check below decides. Without a view, a
     * non-positive primary result gives 0.
     */
    public final int resolveDimension(int fallback, int primary, int padding) {
        int value = primary - padding;
        if (value > 0) {
            return value;
        } else if (this.view != null) {
            value = fallback - padding;
            if (value > 0) {
                return value;
            } else {
                try {
                    // wrap_content before layout: use the longer side of the screen
                    if (!this.view.isLayoutRequested() && primary == -2) {
                        return getScreenMaxSize(this.view.getContext());
                    }
                } catch (Exception ignore) {
                }
                return 0;
            }
        } else {
            return 0;
        }
    }
}
