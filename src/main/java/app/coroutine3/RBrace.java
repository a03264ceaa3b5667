/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class RBrace implements Symbol {
	public static final RBrace INSTANCE = new RBrace();
}
