/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class LParen implements Symbol {
	public static final LParen INSTANCE = new LParen();
}
