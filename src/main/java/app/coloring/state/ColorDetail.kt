package app.coloring.state

/**
 * The parsed picture: its regions (colorList) and how they are grouped by colour (groupList).
 */
interface ColorDetail {
    val uid: String
    val width: Int
    val height: Int
    val colorList: ArrayList<*>
    val groupList: ArrayList<*>

    @Suppress("UNCHECKED_CAST")
    val items: List<ColorItem>
        get() = colorList as List<ColorItem>

    /**
     * One tracker per colour group, keyed by the group index and holding the indices of its
     * regions in the order of colorList; the fill colour of its regions is the group index.
     */
    val regions: List<ColorRegionTracker>
        get() = items.groupBy { it.groupIndex }
            .map { (group, members) -> ColorRegionTracker(ArrayList(members.map { it.index }), group, group) }
}
