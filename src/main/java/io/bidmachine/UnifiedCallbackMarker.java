package io.bidmachine;

/**
 * Empty interface with no methods; implementing it adds no behaviour, only a type.
 */
public interface UnifiedCallbackMarker {
}
