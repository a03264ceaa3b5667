/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Star implements Symbol {
	public static final Star INSTANCE = new Star();
}
