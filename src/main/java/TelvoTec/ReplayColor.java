/*
 * Stateless ViewIntent with a shared INSTANCE; equality is by type alone and the hash is one
 * constant, so all ReplayColor objects are interchangeable.
 */
package TelvoTec;

import com.melnelia.framework.ViewIntent;

public final class ReplayColor extends ViewIntent {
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
