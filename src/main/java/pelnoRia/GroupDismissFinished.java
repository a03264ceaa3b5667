/*
 * Stateless view intent shared through INSTANCE; equality checks only the runtime type, so every
 * GroupDismissFinished compares equal to every other and returns one constant hash.
 */
package pelnoRia;

public final class GroupDismissFinished extends com.melnelia.framework.ViewIntent {
    public static final GroupDismissFinished INSTANCE = new GroupDismissFinished();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupDismissFinished)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1226576561;
    }

    @Override
    public final String toString() {
        return "GroupDismissFinished";
    }
}
