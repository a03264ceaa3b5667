/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Greater implements Symbol {
	public static final Greater INSTANCE = new Greater();
}
