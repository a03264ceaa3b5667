/*
 * Indexes the entries of an EntryCatalog by name into an insertion-ordered map. The catalog's
 * entries are read on each invoke() call, so every call builds a new map from the current
 * contents. Both branches of the kind switch do identical work.
 */
package app.registry2;

import entries.NamedEntry;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/** Builds a map of the catalog's entries keyed by their names. */
public final class NamedMapFactory implements Function0 {
    public final int kind;
    public final EntryCatalog source;

    public NamedMapFactory(EntryCatalog source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Iterable iterable = (Iterable) this.source.entries;
                // Pre-sizes the map: mapCapacity turns the element count into a capacity that
                // avoids rehashing. The count defaults to 10 when the iterable's size is unknown,
                // and the capacity never goes below 16.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                Map linkedHashMap = new LinkedHashMap(capacity);
                for (Object next : iterable) {
                    // With duplicate names, the later entry becomes the value, but the key keeps
                    // its first position, because LinkedHashMap.put on an existing key does not
                    // reorder. A null entry throws NullPointerException.
                    linkedHashMap.put(((NamedEntry) next).getName(), next);
                }
                return linkedHashMap;
            default:
                // Same indexing as kind 0; every kind other than 0 takes this path.
                Iterable iterable2 = (Iterable) this.source.entries;
                int capacity2 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                if (capacity2 < 16) {
                    capacity2 = 16;
                }
                Map linkedHashMap2 = new LinkedHashMap(capacity2);
                for (Object next2 : iterable2) {
                    linkedHashMap2.put(((NamedEntry) next2).getName(), next2);
                }
                return linkedHashMap2;
        }
    }
}
