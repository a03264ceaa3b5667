/*
 * Unit value: every Unit2 compares equal to every other Unit2 and shares the class's hash.
 */
package app.base3;

public final class Unit2 {
	public static final Unit2 INSTANCE = new Unit2();

	@Override

	public final boolean equals(Object other) {
		return other instanceof Unit2;
	}

	@Override

	public final int hashCode() {
		return Unit2.class.hashCode();
	}
}
