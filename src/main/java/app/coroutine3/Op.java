/*
 * Sigil with eight field-less constants. Because equals is inherited identity, the constants
 * differ only by reference.
 */
package app.coroutine3;

public final class Op implements Sigil {
	public static final Op INSTANCE = new Op();
	public static final Op INSTANCE_2 = new Op();
	public static final Op INSTANCE_3 = new Op();
	public static final Op INSTANCE_4 = new Op();
	public static final Op INSTANCE_5 = new Op();
	public static final Op INSTANCE_6 = new Op();
	public static final Op INSTANCE_7 = new Op();
	public static final Op INSTANCE_8 = new Op();
}
