/*
 * Declares an empty interface with no members for types to implement.
 */
package http.request;

public interface Marker {}
