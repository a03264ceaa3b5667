/*
 * Stateless singleton view intent: every RestoreOption equals every other, its hash is a fixed
 * constant, and toString returns Restore.
 */
package app.settings;

public final class RestoreOption extends com.melnelia.framework.ViewIntent {

    public static final RestoreOption INSTANCE = new RestoreOption();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestoreOption)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -26989528;
    }

    @Override
    public final String toString() {
        return "Restore";
    }

}
