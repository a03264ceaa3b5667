/*
 * Holds a cached value through a WeakReference, with its extras, size and slot number, so the
 * garbage collector can reclaim the referent.
 */
package app.cache.memory;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakEntry {
    /**
     * get() returns null once the referent has been collected, so readers must check for null
     * before using it.
     */
    public final WeakReference ref;
    public final int size;
    public final int slot;
    public final Map extras;

    public WeakEntry(int slot, WeakReference weakReference, Map map, int size) {
        this.slot = slot;
        this.ref = weakReference;
        this.extras = map;
        this.size = size;
    }
}
