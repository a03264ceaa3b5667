/*
 * Marker type for the backends that BackendRegistry creates and caches.
 */
package app.transport;

public interface TransportBackend {}
