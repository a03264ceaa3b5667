/*
 * Operand with fifteen constants, INSTANCE through INSTANCE_15. The class has no fields and
 * inherits Object's equals and hashCode, so the constants can be told apart only by reference
 * identity. Code matching a keyword must hold the exact constant.
 */
package app.coroutine3;

public final class Keyword implements Operand {
	/**
	 * The implicit public constructor means new Keyword() would make another object equal to none
	 * of these constants.
	 */
	public static final Keyword INSTANCE = new Keyword();
	public static final Keyword INSTANCE_2 = new Keyword();
	public static final Keyword INSTANCE_3 = new Keyword();
	public static final Keyword INSTANCE_4 = new Keyword();
	public static final Keyword INSTANCE_5 = new Keyword();
	public static final Keyword INSTANCE_6 = new Keyword();
	public static final Keyword INSTANCE_7 = new Keyword();
	public static final Keyword INSTANCE_8 = new Keyword();
	public static final Keyword INSTANCE_9 = new Keyword();
	public static final Keyword INSTANCE_10 = new Keyword();
	public static final Keyword INSTANCE_11 = new Keyword();
	public static final Keyword INSTANCE_12 = new Keyword();
	public static final Keyword INSTANCE_13 = new Keyword();
	public static final Keyword INSTANCE_14 = new Keyword();
	public static final Keyword INSTANCE_15 = new Keyword();
}
