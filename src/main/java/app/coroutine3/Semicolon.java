/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Semicolon implements Symbol {
	public static final Semicolon INSTANCE = new Semicolon();
}
