/*
 * Stateless view intent shared through INSTANCE; equality checks only the type, so every
 * ExitColoring compares equal and returns the same constant hash.
 */
package pelnoRia;

public final class ExitColoring extends com.melnelia.framework.ViewIntent {
    public static final ExitColoring INSTANCE = new ExitColoring();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExitColoring)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -129292401;
    }

    @Override
    public final String toString() {
        return "ExitColoring";
    }
}
