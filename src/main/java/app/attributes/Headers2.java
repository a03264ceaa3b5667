/*
 * Declares a name-keyed header store with single and bulk appends, single or all-value lookups,
 * name and entry sets, and clearing.
 */
package app.attributes;

import java.util.List;
import java.util.Set;

public interface Headers2 {
    Set entries();

    String get(String name);

    void clear();

    boolean contains(String name);

    void append(String name, String value);

    boolean getCaseInsensitiveName();

    boolean isEmpty();

    Set names();

    void appendAll(String name, Iterable values);

    List getAll(String name);
}
