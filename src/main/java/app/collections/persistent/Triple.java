/*
 * Immutable holder of three values; the one- and two-argument constructors fill the missing
 * positions with Defaults.Marker.UNSET rather than null.
 */
package app.collections.persistent;

public final class Triple {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public Triple(Object obj) {
        this(obj, Defaults.Marker.UNSET, Defaults.Marker.UNSET);
    }

    public Triple(Object obj, Object obj2) {
        this(obj, obj2, Defaults.Marker.UNSET);
    }
}
