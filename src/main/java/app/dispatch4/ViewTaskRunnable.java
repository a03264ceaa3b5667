/*
 * Runnable with two shapes chosen by constructor. The u21 form sets mode 0, and run calls u21.a
 * with a String, two ints, a HashMap and a q31. The other form sets mode 1, and run calls g.a with
 * two ints, a j, a Window, a Rect and a Function1. The fields are typed Object so both shapes can
 * share them, and run casts them back according to mode.
 */
package app.dispatch4;

import android.graphics.Rect;
import android.view.Window;

import com.vungle.ads.internal.util.g;
import com.vungle.ads.internal.util.j;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import yads.q31;
import yads.u21;

public final class ViewTaskRunnable implements Runnable {
    // Selects which target call run() makes; set by the constructor used.
    public final int mode;
    /**
     * In mode 0 config holds a u21, window a String and bounds a HashMap; in mode 1 they hold a j,
     * a Window and a Rect.
     */
    public final Object config;
    public final int count;
    public final int index;
    public final Object window;
    public final Object bounds;
    public final Object callback;

    public ViewTaskRunnable(int count, int index, j config, Window window, Rect bounds, Function1 callback) {
        this.mode = 1;
        this.count = count;
        this.index = index;
        this.config = config;
        this.window = window;
        this.bounds = bounds;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Each constructor fixes mode at 0 or 1, so the default branch is the mode 1 path.
        switch (this.mode) {
            case 0:
                u21.a((u21) this.config, (String) this.window, this.count, this.index, (HashMap) this.bounds, (q31) this.callback);
                return;
            default:
                g.a(this.count, this.index, (j) this.config, (Window) this.window, (Rect) this.bounds, (Function1) this.callback);
                return;
        }
    }

    public ViewTaskRunnable(u21 config, String window, int count, int index, HashMap bounds, q31 callback) {
        this.mode = 0;
        this.config = config;
        this.window = window;
        this.count = count;
        this.index = index;
        this.bounds = bounds;
        this.callback = callback;
    }
}
