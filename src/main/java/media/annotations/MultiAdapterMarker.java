package media.annotations;

/**
 * Annotation with no members and default retention, so it cannot be read by reflection at run
 * time.
 */
public @interface MultiAdapterMarker {}
