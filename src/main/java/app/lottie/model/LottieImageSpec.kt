/*
 * Image record whose equality, hash code and text form are all built from the same five fields.
 */
package app.lottie.model

class LottieImageSpec(
    val id: String,
    val path: String,
    val name: String,
    val width: Int,
    val height: Int
) {
    /**
     * Requires the exact same runtime class, so a subclass instance never equals a
     * LottieImageSpec; only then are all five fields compared in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as LottieImageSpec
        if (id != other.id) return false
        if (path != other.path) return false
        if (name != other.name) return false
        if (width != other.width) return false
        return height == other.height
    }

    /**
     * Combines the same five fields as equals with the usual multiplier of 31, so equal specs
     * always produce equal hash codes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "LottieImageSpec(id='$id', path='$path', name='$name', width=$width, height=$height)"
    }
}
