/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Slash implements Symbol {
	public static final Slash INSTANCE = new Slash();
}
