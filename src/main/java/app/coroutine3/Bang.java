/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Bang implements Symbol {
	public static final Bang INSTANCE = new Bang();
}
