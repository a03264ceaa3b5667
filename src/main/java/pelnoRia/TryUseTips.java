/*
 * Stateless view intent reached through INSTANCE; equals tests the type only, so all TryUseTips
 * objects are equal and share one constant hash.
 */
package pelnoRia;

public final class TryUseTips extends com.melnelia.framework.ViewIntent {
    public static final TryUseTips INSTANCE = new TryUseTips();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TryUseTips)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1660358058;
    }

    @Override
    public final String toString() {
        return "TryUseTips";
    }
}
