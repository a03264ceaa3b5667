/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Plus implements Symbol {
	public static final Plus INSTANCE = new Plus();
}
