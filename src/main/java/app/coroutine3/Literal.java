/*
 * Stateless Operand with one shared instance; equality is inherited object identity.
 */
package app.coroutine3;

public final class Literal implements Operand {
	public static final Literal INSTANCE = new Literal();
}
