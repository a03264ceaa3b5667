/*
 * Bundles a MemoryCacheStore with a ViewModel2 listener; both are set once at construction and
 * never reassigned.
 */
package app.cache.memory;

import app.model2.ViewModel2;

public final class MemoryCacheHolder {
    public final ViewModel2 listener;
    public final MemoryCacheStore store;

    public MemoryCacheHolder(MemoryCacheStore memoryCacheStore, ViewModel2 viewModel2) {
        this.store = memoryCacheStore;
        this.listener = viewModel2;
    }
}
