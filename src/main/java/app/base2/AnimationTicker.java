/*
 * Abstract base type with no members or behavior of its own.
 */
package app.base2;

public abstract class AnimationTicker {
}
