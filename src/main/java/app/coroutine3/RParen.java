/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class RParen implements Symbol {
	public static final RParen INSTANCE = new RParen();
}
