/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Colon implements Symbol {
	public static final Colon INSTANCE = new Colon();
}
