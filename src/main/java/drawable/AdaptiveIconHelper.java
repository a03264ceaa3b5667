/*
 * Provides a process-wide id counter and an SDK 26 check on whether a drawable resource is an
 * AdaptiveIconDrawable.
 */
package drawable;

import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.os.Build;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AdaptiveIconHelper {
    /**
     * Seeded from time since boot cast to int, so the starting value differs between runs.
     */
    public static final AtomicInteger idSequence = new AtomicInteger((int) SystemClock.elapsedRealtime());

    public static boolean isNotAdaptiveIcon(Resources resources, int i) {
        boolean z;
        // On every SDK level except 26 the answer is true without loading the drawable.
        if (Build.VERSION.SDK_INT != 26) {
            return true;
        }
        try {
            z = resources.getDrawable(i, null) instanceof AdaptiveIconDrawable;
        } catch (Resources.NotFoundException e) {
            return false;
        }
        return !z;
    }
}
