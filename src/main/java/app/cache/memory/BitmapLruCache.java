/*
 * An LRU cache that weighs each entry by the size stored in its BitmapEntry rather than counting
 * entries, and that passes every removed entry on to a listener.
 */
package app.cache.memory;

import app.model2.ViewModel2;

import androidx.collection.LruCache;

import coil.memory.MemoryCache$Key;

import com.android.billingclient.api.ClientType;

public final class BitmapLruCache extends LruCache {
    public final ClientType listener;

    public BitmapLruCache(int i, ClientType clientType) {
        super(i);
        this.listener = clientType;
    }

    @Override // androidx.collection.LruCache
    public final void entryRemoved(boolean z, Object obj, Object obj2, Object obj3) {
        MemoryCache$Key memoryCache$Key = (MemoryCache$Key) obj;
        BitmapEntry bitmapEntry = (BitmapEntry) obj2;
        ((ViewModel2) this.listener.evictionListener).set(memoryCache$Key, bitmapEntry.bitmap, bitmapEntry.extras, bitmapEntry.size);
    }

    @Override // androidx.collection.LruCache
    public final int sizeOf(Object obj, Object obj2) {
        // The capacity given to the constructor uses the same units as this size. For example, a
        // capacity of 100 holds entries whose sizes add up to at most 100.
        return ((BitmapEntry) obj2).size;
    }
}
