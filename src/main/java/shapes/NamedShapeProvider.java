/*
 * A named provider that can merge its contents given two lists.
 */
package shapes;

import java.util.List;

public interface NamedShapeProvider {
    String getName();

    void mergeInto(List list, List list2);
}
