/*
 * Stateless view intent shared through INSTANCE; equality is by type alone, so any two
 * CheckFirstPlay objects compare equal and hash to one fixed constant.
 */
package pelnoRia;

public final class CheckFirstPlay extends com.melnelia.framework.ViewIntent {
    public static final CheckFirstPlay INSTANCE = new CheckFirstPlay();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test is false for null, so null compares unequal rather than throwing.
        if (!(other instanceof CheckFirstPlay)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 974288910;
    }

    @Override
    public final String toString() {
        return "CheckFirstPlay";
    }
}
