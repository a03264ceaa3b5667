/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Less implements Symbol {
	public static final Less INSTANCE = new Less();
}
