package app.save;

import appdimens.AppSpacing;

/**
 * Stateless singleton: all instances are equal with a fixed hash code, so use instance.
 */
public final class SaveFailed extends AppSpacing {

    public static final SaveFailed instance = new SaveFailed();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveFailed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2085210544;
    }

    @Override
    public final String toString() {
        return "SaveFailed";
    }
}
