package app.collections

interface MapBuilder<K, V> : MutableMap<K, V> {
    /**
     * Produces an ImmutableMap from these entries.
     */
    fun build(): ImmutableMap<K, V>
}
