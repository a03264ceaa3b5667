/*
 * Immutable coloring event with two flags, force and notify; equality needs both flags to match,
 * and hashCode weights force by 31 before adding notify.
 */
package pelnoRia;

public final class RequestCapture extends MuteEvent {
    public final boolean force;
    public final boolean notify;

    public RequestCapture(boolean force, boolean notify) {
        this.force = force;
        this.notify = notify;
    }

    @Override
    public final boolean equals(Object obj) {
        RequestCapture requestCapture;
        return this == obj ? true : ((obj instanceof RequestCapture) &&
                this.force == (requestCapture = (RequestCapture) obj).force &&
                this.notify == requestCapture.notify);
    }

    @Override
    public final int hashCode() {
        // For example force=true, notify=false gives 1231*31+1237 = 39398, while the swapped flags
        // give 1237*31+1231 = 39578, so order matters.
        return Boolean.hashCode(this.notify) + (Boolean.hashCode(this.force) * 31);
    }

    @Override
    public final String toString() {
        return "RequestCapture(force=" + this.force + ", notify=" + this.notify + ")";
    }
}
