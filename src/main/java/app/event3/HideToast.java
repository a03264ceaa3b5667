/*
 * Stateless marker value extending AdDataMapper, exposed as the INSTANCE singleton; equality is by
 * type alone, so any two HideToast objects compare equal and share one constant hash code.
 */
package app.event3;

import iLllIi1LIi.AdDataMapper;

public final class HideToast extends AdDataMapper {

    public static final HideToast INSTANCE = new HideToast();

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            return obj instanceof HideToast;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 350189323;
    }

    @Override
    public final String toString() {
        return "HideToast";
    }
}
