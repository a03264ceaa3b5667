package hashing

/** One step of a data class's hash code: adds the field's hash, then multiplies. */
object HashUtils {
    @JvmStatic
    fun combine(hash: Int, multiplier: Int, field: Boolean): Int = (hash + field.hashCode()) * multiplier
}
