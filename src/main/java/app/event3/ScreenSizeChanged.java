/*
 * Stateless marker value extending AdDataMapper, with INSTANCE as its shared singleton. Equality
 * depends only on type: equals is true for the same reference or any other ScreenSizeChanged, and
 * hashCode is a constant, which keeps the two consistent.
 */
package app.event3;

import iLllIi1LIi.AdDataMapper;

public final class ScreenSizeChanged extends AdDataMapper {

    public static final ScreenSizeChanged INSTANCE = new ScreenSizeChanged();

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            return obj instanceof ScreenSizeChanged;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 815874669;
    }

    @Override
    public final String toString() {
        return "ScreenSizeChanged";
    }
}
