/*
 * Declares an empty abstract type with no fields or methods.
 */
package image.decode;

public abstract class AdViewHolder {
}
