/*
 * Supplies a set of keys, untyped.
 */
package serialization2;

import java.util.Set;

public interface KeyProvider {
    Set keys();
}
