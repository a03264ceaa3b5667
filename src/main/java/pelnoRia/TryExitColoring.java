/*
 * Stateless view intent shared through INSTANCE; equality is decided by type alone, so every
 * TryExitColoring compares equal and returns the same fixed hash.
 */
package pelnoRia;

public final class TryExitColoring extends com.melnelia.framework.ViewIntent {
    public static final TryExitColoring INSTANCE = new TryExitColoring();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TryExitColoring)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -258168250;
    }

    @Override
    public final String toString() {
        return "TryExitColoring";
    }
}
