/*
 * Coloring event with no fields: every instance equals every other, so all share one constant hash
 * code and the same text.
 */
package pelnoRia;

public final class AnimatedZoomBack extends MuteEvent {
    public AnimatedZoomBack() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AnimatedZoomBack);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ZoomBack(anim=true)";
    }
}
