/*
 * Node holding one character. Two instances are equal exactly when their chars match, and the hash
 * derives from that char, which keeps it consistent with equals.
 */
package app.coroutine3;

public final class Whitespace implements Node {
	public final char value;

	public Whitespace(char value) {
		this.value = value;
	}

	@Override

	public final boolean equals(Object other) {
		if (other instanceof Whitespace) {
			Whitespace whitespace = (Whitespace) other;
			if (this.value == whitespace.value) {
				return true;
			}
		}

		return false;
	}

	@Override

	public final int hashCode() {
		return Character.hashCode(this.value);
	}

	@Override

	public final String toString() {
		// The char is appended raw, so a tab shows literally between the parentheses.
		return "Whitespace(value=" + this.value + ')';
	}
}
