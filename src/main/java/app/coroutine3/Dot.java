/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Dot implements Symbol {
	public static final Dot INSTANCE = new Dot();
}
