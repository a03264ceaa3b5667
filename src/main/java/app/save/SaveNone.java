package app.save;

import appdimens.AppSpacing;

/**
 * Stateless singleton with a fixed hash code; toString prints "None", not the class name.
 */
public final class SaveNone extends AppSpacing {

    public static final SaveNone instance = new SaveNone();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveNone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -22489618;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
