/*
 * Symbol with seventeen constants, INSTANCE through INSTANCE_17. None carries a field, and equals
 * and hashCode come from Object, so the constants can be told apart only by reference identity.
 * Each name must be kept pointing at its own object.
 */
package app.coroutine3;

public final class Punct implements Symbol {
	/**
	 * The implicit public constructor lets new Punct() create further objects equal to none of
	 * these.
	 */
	public static final Punct INSTANCE = new Punct();
	public static final Punct INSTANCE_2 = new Punct();
	public static final Punct INSTANCE_3 = new Punct();
	public static final Punct INSTANCE_4 = new Punct();
	public static final Punct INSTANCE_5 = new Punct();
	public static final Punct INSTANCE_6 = new Punct();
	public static final Punct INSTANCE_7 = new Punct();
	public static final Punct INSTANCE_8 = new Punct();
	public static final Punct INSTANCE_9 = new Punct();
	public static final Punct INSTANCE_10 = new Punct();
	public static final Punct INSTANCE_11 = new Punct();
	public static final Punct INSTANCE_12 = new Punct();
	public static final Punct INSTANCE_13 = new Punct();
	public static final Punct INSTANCE_14 = new Punct();
	public static final Punct INSTANCE_15 = new Punct();
	public static final Punct INSTANCE_16 = new Punct();
	public static final Punct INSTANCE_17 = new Punct();
}
