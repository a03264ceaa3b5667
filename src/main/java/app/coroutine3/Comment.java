/*
 * Stateless Node, not a Symbol, with one shared instance compared by identity.
 */
package app.coroutine3;

public final class Comment implements Node {
	public static final Comment INSTANCE = new Comment();
}
