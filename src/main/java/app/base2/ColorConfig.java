/*
 * Abstract base type that declares no fields or methods.
 */
package app.base2;

public abstract class ColorConfig {
}
