/*
 * View intent that carries a selected flag for the sound switch. Equality, hash and toString
 * depend only on that flag, so two intents holding the same value compare equal.
 */
package app.settings;

public final class SoundSwitch extends com.melnelia.framework.ViewIntent {

    public final boolean selected;

    public SoundSwitch(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoundSwitch)) {
            return false;
        }

        SoundSwitch other = (SoundSwitch) obj;
        return selected == other.selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(selected);
    }

    @Override
    public final String toString() {
        return "SoundSwitch(selected=" + selected + ")";
    }

}
