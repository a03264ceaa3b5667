/*
 * Holds five lists in final fields for building an EventRegistry; constructor arguments map in
 * order to classRefs, kotlinRefs, primaryItems, secondaryItems and tertiaryItems.
 */
package app.registry;

import java.util.List;

public final class RegistrySources {
    public final List classRefs;
    public final List kotlinRefs;
    public final List primaryItems;
    public final List secondaryItems;
    public final List tertiaryItems;

    public RegistrySources(List list, List list2, List list3, List list4, List list5) {
        this.classRefs = list;
        this.kotlinRefs = list2;
        this.primaryItems = list3;
        this.secondaryItems = list4;
        this.tertiaryItems = list5;
    }
}
