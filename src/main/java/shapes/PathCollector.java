/*
 * Adds its items into the list it is given, rather than returning a new one.
 */
package shapes;

import java.util.ArrayList;

public interface PathCollector {
    void collect(ArrayList arrayList);
}
