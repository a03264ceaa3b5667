package media.annotations;

/**
 * Marker annotation with no members; default retention keeps it out of reach of reflection at run
 * time.
 */
public @interface ActionConsumerMarker {}
