/*
 * Stateless view intent shared through INSTANCE; any ZoomBack equals any other by type alone and
 * returns one fixed hash and text.
 */
package pelnoRia;

public final class ZoomBack extends com.melnelia.framework.ViewIntent {
    public static final ZoomBack INSTANCE = new ZoomBack();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZoomBack)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1363911436;
    }

    @Override
    public final String toString() {
        return "ZoomBack";
    }
}
