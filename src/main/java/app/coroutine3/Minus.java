/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Minus implements Symbol {
	public static final Minus INSTANCE = new Minus();
}
