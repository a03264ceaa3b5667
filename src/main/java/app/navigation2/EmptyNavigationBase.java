/*
 * An abstract class with no members, so it serves only as a base type.
 */
package app.navigation2;

public abstract class EmptyNavigationBase {
}
