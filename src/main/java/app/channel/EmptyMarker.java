/*
 * Declares an empty final class with no members of its own.
 */
package app.channel;

public final class EmptyMarker {}
