/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Caret implements Symbol {
	public static final Caret INSTANCE = new Caret();
}
