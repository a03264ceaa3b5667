/*
 * Stateless view intent shared through INSTANCE; equality depends only on the type, so every
 * ShadowTypeChange is equal to any other and hashes to one constant.
 */
package pelnoRia;

public final class ShadowTypeChange extends com.melnelia.framework.ViewIntent {
    public static final ShadowTypeChange INSTANCE = new ShadowTypeChange();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShadowTypeChange)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1168408964;
    }

    @Override
    public final String toString() {
        return "ShadowTypeChange";
    }
}
