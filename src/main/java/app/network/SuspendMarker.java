/*
 * Declares no fields or methods, so its instances carry no state beyond their identity.
 */
package app.network;

public final class SuspendMarker {
}
