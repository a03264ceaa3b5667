package app.save;

import appdimens.AppSpacing;

/**
 * Stateless singleton: all instances are equal with a fixed hash code, so use instance.
 */
public final class Saving extends AppSpacing {

    public static final Saving instance = new Saving();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Saving)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -7224272;
    }

    @Override
    public final String toString() {
        return "Saving";
    }
}
