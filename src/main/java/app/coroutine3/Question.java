/*
 * Stateless Symbol with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Question implements Symbol {
	public static final Question INSTANCE = new Question();
}
