/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Percent implements Symbol {
	public static final Percent INSTANCE = new Percent();
}
