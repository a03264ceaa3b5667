/*
 * Empty abstract type with no members of its own.
 */
package app.transport;

public abstract class TransportOptions {}
