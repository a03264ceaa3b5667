/*
 * Wraps one volatile Object field that is updated through a shared field updater, with reads
 * through toString.
 */
package app.util.atomic;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicReferenceHolder {

    /**
     * The updater finds the field by name at class load. Renaming the field or dropping volatile
     * makes newUpdater throw.
     */
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(AtomicReferenceHolder.class, Object.class, "value");

    public volatile Object value;

    /**
     * Returns true once a swap from obj to obj2 succeeds. The check is by reference, and the loop
     * retries only while the field still holds obj. It returns false as soon as the field holds
     * something else, for example after another thread has already replaced obj.
     */
    public final boolean compareAndSet(Object obj, Object obj2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        boolean zCompareAndSet;
        do {
            atomicReferenceFieldUpdater = valueUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(this, obj, obj2)) {
                zCompareAndSet = true;
                return zCompareAndSet;
            }
        } while (atomicReferenceFieldUpdater.get(this) == obj);
        zCompareAndSet = false;
        return zCompareAndSet;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
