package app.save;

import appdimens.AppSpacing;

/**
 * Stateless singleton: all instances are equal with a fixed hash code, so use instance.
 */
public final class SaveSucceed extends AppSpacing {

    public static final SaveSucceed instance = new SaveSucceed();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveSucceed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -997597553;
    }

    @Override
    public final String toString() {
        return "SaveSucceed";
    }
}
