/*
 * A read-only Map whose update methods return an ImmutableMap, with builder() giving a mutable
 * MapBuilder.
 */
package app.collections

interface ImmutableMap<K, V> : Map<K, V> {
    fun withEntry(
        key: K,
        value: V
    ): ImmutableMap<K, V>

    fun withoutKey(key: K): ImmutableMap<K, V>

    fun builder(): MapBuilder<K, V>

    fun clear(): ImmutableMap<K, V>
}
