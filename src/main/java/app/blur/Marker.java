/*
 * Empty interface with no members; it adds nothing beyond the type itself.
 */
package app.blur;

public interface Marker {
}
