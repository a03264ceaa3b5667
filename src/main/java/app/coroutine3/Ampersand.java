/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Ampersand implements Symbol {
	public static final Ampersand INSTANCE = new Ampersand();
}
