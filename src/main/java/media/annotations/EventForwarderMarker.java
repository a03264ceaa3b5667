package media.annotations;

/**
 * Memberless marker annotation that runtime reflection cannot see, because it uses the default
 * retention.
 */
public @interface EventForwarderMarker {}
