/*
 * Node subtype whose implementations must supply a string identifier through getIdentifier.
 */
package app.coroutine3;

public interface Identifiable extends Node {
	public abstract String getIdentifier();
}
