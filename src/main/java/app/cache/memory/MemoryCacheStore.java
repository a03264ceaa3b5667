/*
 * Contract for a bitmap memory cache keyed by MemoryCache$Key: look up, store with an extras map,
 * and trim.
 */
package app.cache.memory;

import android.graphics.Bitmap;

import coil.memory.MemoryCache$Key;

import java.util.Map;

public interface MemoryCacheStore {
    CachedValue get(MemoryCache$Key memoryCache$Key);

    void put(MemoryCache$Key memoryCache$Key, Bitmap bitmap, Map map);

    void trim(int i);
}
