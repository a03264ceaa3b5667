/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Equals implements Symbol {
	public static final Equals INSTANCE = new Equals();
}
