package media.annotations;

/**
 * Marker annotation without members, kept at default retention, so reflection at run time does not
 * see it.
 */
public @interface IndexedConsumerMarker {}
