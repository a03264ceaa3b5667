/*
 * View intent that carries a selected flag for the auto-select switch. Equality, hash and toString
 * depend only on that flag, so two intents with the same value compare equal.
 */
package app.settings;

public final class AutoSelectSwitch extends com.melnelia.framework.ViewIntent {

    public final boolean selected;

    public AutoSelectSwitch(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoSelectSwitch)) {
            return false;
        }

        AutoSelectSwitch other = (AutoSelectSwitch) obj;
        return selected == other.selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(selected);
    }

    @Override
    public final String toString() {
        return "AutoSelectSwitch(selected=" + selected + ")";
    }

}
