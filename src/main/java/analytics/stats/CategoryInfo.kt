/*
 * Holds a named category with a start time and an insertion-ordered, duplicate-free set of images,
 * and compares and hashes instances by all three values.
 */
package analytics.stats

class CategoryInfo(
    val name: String,
    val startTime: Long
) {
    val imageList: LinkedHashSet<Any> = LinkedHashSet()

    override fun equals(other: Any?): Boolean {
        return this === other || (
            other is CategoryInfo && run {
                name == other.name && 
                startTime == other.startTime &&
                imageList == other.imageList
            }
        )
    }

    /**
     * Adding to imageList changes this hash, so an instance stored as a hash key must not gain
     * images while it is stored.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + imageList.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoryInfo(" + "name=" + name + ", startTime=" + startTime +
            ", imageList=" + imageList + ")"
    }
}
