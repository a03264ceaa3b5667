/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Pipe implements Symbol {
	public static final Pipe INSTANCE = new Pipe();
}
