/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class LBrace implements Symbol {
	public static final LBrace INSTANCE = new LBrace();
}
