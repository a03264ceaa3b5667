/*
 * Immutable coloring event carrying one on/off flag; two instances are equal exactly when their
 * flags match, and the hash is that flag's Boolean hash code.
 */
package pelnoRia;

public final class ColorGuideEnable extends MuteEvent {
    public final boolean enable;

    public ColorGuideEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj ? true : (obj instanceof ColorGuideEnable) && this.enable == ((ColorGuideEnable) obj).enable;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enable);
    }

    @Override
    public final String toString() {
        return "ColorGuideEnable(enable=" + this.enable + ")";
    }
}
