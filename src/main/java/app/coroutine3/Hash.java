/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Hash implements Symbol {
	public static final Hash INSTANCE = new Hash();
}
