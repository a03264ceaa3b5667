/*
 * Cache key compared by value: a string plus a copied extras map, so later changes to the caller's
 * map do not alter equality or the hash.
 */
package app.model2

public class CacheKey(
    public val key: String,
    extras: Map<String, Any?>,
) {
    public val extras = extras.toMap()

    override fun equals(other: Any?): Boolean {
        return this === other || other is CacheKey && key == other.key && extras == other.extras
    }

    override fun hashCode(): Int {
        return key.hashCode() * 31 + extras.hashCode()
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }
}
