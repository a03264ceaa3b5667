/*
 * Orders Keyframe objects by getTime through Comparisons.compare; arguments that are not a
 * Keyframe fail the cast.
 */
package app.callbacks2;

import java.util.Comparator;

import comparisons.Comparisons;

public final class TimeComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return Comparisons.compare(((Keyframe) t).getTime(), ((Keyframe) t2).getTime());
    }
}
