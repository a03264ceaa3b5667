/*
 * Stateless view intent reached through INSTANCE; equals checks type only, so all LoadData objects
 * are equal and share one constant hash.
 */
package pelnoRia;

public final class LoadData extends com.melnelia.framework.ViewIntent {
    public static final LoadData INSTANCE = new LoadData();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1969656478;
    }

    @Override
    public final String toString() {
        return "LoadData";
    }
}
