package serialization;

/**
 * Empty marker interface; implementing types gain no members, only the type itself.
 */
public interface TrackingMarker {
}
