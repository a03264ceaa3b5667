package app.billing;

/**
 * Marker interface with no members; implementers need no methods.
 */
public interface LifecycleListener {}
