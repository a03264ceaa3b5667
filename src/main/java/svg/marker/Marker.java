/*
 * Empty interface with no members; it serves only as a type.
 */
package svg.marker;

public interface Marker {


}
