/*
 * View intent that carries a selected flag for the show-completed switch. Equality, hash and
 * toString depend only on that flag, so two intents holding the same value compare equal.
 */
package app.settings;

public final class ShowCompletedSwitch extends com.melnelia.framework.ViewIntent {

    public final boolean selected;

    public ShowCompletedSwitch(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowCompletedSwitch)) {
            return false;
        }

        ShowCompletedSwitch other = (ShowCompletedSwitch) obj;
        return selected == other.selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(selected);
    }

    @Override
    public final String toString() {
        return "ShowCompletedSwitch(selected=" + selected + ")";
    }

}
