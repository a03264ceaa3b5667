/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Comma implements Symbol {
	public static final Comma INSTANCE = new Comma();
}
