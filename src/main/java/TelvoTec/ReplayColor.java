package TelvoTec;

import com.facebook.appevents.iLIIL1IiL1i_2;

/**
 * Stateless singleton; all instances compare equal, and the fixed hashCode matches that.
 */
public final class ReplayColor extends iLIIL1IiL1i_2 {
    public static final ReplayColor INSTANCE = new ReplayColor();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ReplayColor;
    }

    @Override
    public final int hashCode() {
        return -818793350;
    }

    @Override
    public final String toString() {
        return "ReplayColor";
    }
}
