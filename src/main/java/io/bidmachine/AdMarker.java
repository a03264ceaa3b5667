/*
 * Empty interface with no methods; implementing it adds no behaviour, only a type.
 */
package io.bidmachine;

public interface AdMarker {
}
