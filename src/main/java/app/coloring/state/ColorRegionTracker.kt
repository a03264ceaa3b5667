/*
 * Tracks removal of one color group's regions, swapping in new immutable copies of
 * remainingRegions and removedIndices on each call and deriving an integer percent.
 */
package app.coloring.state

class ColorRegionTracker(
    val regionList: ArrayList<Int>,
    val groupIndex: Int,
    val color: Int
) {
    @Volatile
    var remainingRegions: List<Int> = regionList.toList()
        private set

    @Volatile
    private var removedIndices: Set<Int> = emptySet()

    private var percent = 0

    fun isComplete(): Boolean = percent >= 100

    fun removeRegion(region: Int) {
        // 从剩余区域中移除
        remainingRegions = remainingRegions.minus(region)

        // 检查是否已经消除
        if (region !in removedIndices) {
            val index = regionList.indexOf(region)
            if (index >= 0) {
                removedIndices = removedIndices.plus(region).also { newSet ->
                    val count = newSet.size * 100 / regionList.size
                    percent = count
                }
            }
        }
    }
}
