/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Tilde implements Symbol {
	public static final Tilde INSTANCE = new Tilde();
}
