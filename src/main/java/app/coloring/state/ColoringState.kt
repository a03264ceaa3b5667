/*
 * Tracks coloring progress for one ColorDetail as state flows of persistent maps, plus plain list
 * snapshots taken from them. The init block fills the group, rank and item maps and the index
 * lookups from detailData. colorInfos then records new colored entries, drops their items, removes
 * their regions from groups and takes completed groups out of the rank map. Readers of the list
 * fields see these changes only after refreshLists copies the flows into them.
 */
package app.coloring.state

import app.collections.ImmutableMap
import app.collections.persistent.PersistentMap
import app.media.FlowFactory
import com.melnelia.color.model.ColoredInfo
import kotlinx.coroutines.flow.updateAndGet

abstract class ColoringState(@JvmField val detailData: ColorDetail) {

    @JvmField
    var currentGroup: ColorRegionTracker? = null

    @JvmField
    var coloredCount: Int = 0

    @JvmField
    var colorMode = AdViewContainer.Normal

    @JvmField
    var lastColoredIndex: Int = 0

    @JvmField
    val defaultMode: AdListener2 = AdListener2.Mono


    @JvmField
    var indexBuffer: IntArray? = null

    @JvmField
    val coloredInfoFlow = FlowFactory.createTrace<ImmutableMap<Int, ColoredInfo>>(PersistentMap.empty())

    /**
     * getColoredPercent counts this snapshot rather than coloredInfoFlow, so the percentage only
     * changes after refreshLists.
     */
    @JvmField
    var coloredInfos: List<ColoredInfo> = emptyList()

    @JvmField
    val itemFlow = FlowFactory.createTrace<ImmutableMap<Int, ColorItem>>(PersistentMap.empty())

    @JvmField
    var itemsInView: List<ColorItem> = emptyList()

    @JvmField
    val groupFlow = FlowFactory.createTrace<ImmutableMap<Int, ColorRegionTracker>>(PersistentMap.empty())

    @JvmField
    var groupsInView: List<ColorRegionTracker> = emptyList()

    /**
     * Holds only groups that are not complete; colorInfos removes each group once it completes.
     */
    @JvmField
    val rankFlow = FlowFactory.createTrace<ImmutableMap<Int, ColorRegionTracker>>(PersistentMap.empty())

    @JvmField
    var rankedItems: List<ColorRegionTracker> = emptyList()

    /**
     * Filled once in init and never pruned when items are colored, so findGroupByIndex still
     * resolves colored indices, which colorInfos depends on.
     */
    @JvmField
    val indexToGroupId = HashMap<Int, Int>(detailData.items.size)

    @JvmField
    val indexToItem = HashMap<Int, ColorItem>(detailData.items.size)


    /**
     * Integer division rounds down and the result is capped at 100. A nonzero count that rounds to
     * 0 reports 1: 3 colored of 400 items gives 300/400 = 0, returned as 1.
     */
    fun getColoredPercent(): Int {
        val effectiveColoredHeads = coloredInfos
        val coloredCount = effectiveColoredHeads.size
        val total = detailData.items.size
        val percentage = (coloredCount * 100) / total
        val pct = if (percentage > 100) 100 else percentage
        return if (pct == 0 && effectiveColoredHeads.isNotEmpty()) 1 else pct
    }

    fun getCurrentItems(): List<ColorItem> {
        // Looks the group up in groupFlow by its index and keeps only region indices that still
        // have an entry in indexToItem.
        val needleId = currentGroup?.groupIndex ?: return emptyList()
        val out = mutableListOf<ColorItem>()
        groupFlow.value[needleId]?.let { group ->
            for (itemIdx in group.remainingRegions) {
                findItemByIndex(itemIdx)?.let { out.add(it) }
            }
        }
        return out
    }

    fun isFullyColored(): Boolean {
        return getColoredPercent() >= 100
    }

    fun findGroupByIndex(index: Int): ColorRegionTracker? {
        val groupId = indexToGroupId[index] ?: return null
        return groupFlow.value[groupId]
    }

    fun findItemByIndex(index: Int): ColorItem? {
        return indexToItem[index]
    }

    /**
     * Runs after every property initializer because it is declared after them; moving it above
     * them would reach maps and flows not yet created.
     */
    init {
        groupFlow.value = groupFlow.value.clear()
        rankFlow.value = rankFlow.value.clear()
        itemFlow.value = itemFlow.value.clear()
        coloredInfoFlow.value = coloredInfoFlow.value.clear()

        // Groups are keyed by groupIndex, so two groups with the same index share one entry.
        for (coloredGroup in detailData.regions) {
            groupFlow.updateAndGet {
                return@updateAndGet it.withEntry(coloredGroup.groupIndex, coloredGroup)
            }
            // 已完成的组不进入排名
            rankFlow.updateAndGet {
                return@updateAndGet if (coloredGroup.isComplete()) it
                else it.withEntry(coloredGroup.groupIndex, coloredGroup)
            }
        }

        for (item in detailData.items) {
            itemFlow.updateAndGet { it.withEntry(item.index, item) }
            indexToGroupId[item.index] = item.groupIndex
            indexToItem[item.index] = item
        }

        // 初始列表填充：组与排名按 groupIndex 升序
        groupsInView = groupFlow.value.values.toList().sortedWith(compareBy<ColorRegionTracker> { it.groupIndex })
        rankedItems = rankFlow.value.values.toList().sortedWith(compareBy<ColorRegionTracker> { it.groupIndex })
        itemsInView = itemFlow.value.values.toList()
    }


    /**
     * 用户给色入口
     */
    fun colorInfos(coloredList: ArrayList<ColoredInfo>) {
        if (coloredList.isEmpty()) return
        val preHeads = coloredInfoFlow.value
        // 收集去重后的新元素
        val preparedList = ArrayList<ColoredInfo>(coloredList.size)
        val idTmp = HashSet<Int>(coloredList.size)
        // updateAndGet can run this lambda more than once if another writer changes the flow
        // meanwhile, so idTmp and preparedList are reset at the start of each run.
        coloredInfoFlow.updateAndGet { heads ->
            idTmp.clear()
            preparedList.clear()
            var acc = heads
            for (head in coloredList) {
                // Skips duplicates within coloredList and indices already colored. Input indices
                // 7, 7, 3 with 3 already colored store 7 once and prepare only 7.
                if (idTmp.add(head.index) && !acc.containsKey(head.index)) {
                    acc = acc.withEntry(head.index, head)
                    if (!preHeads.containsKey(head.index)) {
                        preparedList.add(head)
                    }
                }
            }
            acc
        }
        itemFlow.updateAndGet { items ->
            var acc = items
            for (coloredHead in preparedList) {
                acc = acc.withoutKey(coloredHead.index)
            }
            acc
        }
        // An index with no group mapping is skipped.
        for (head in preparedList) {
            val group = findGroupByIndex(head.index) ?: continue
            group.removeRegion(head.index)
            // A completed group leaves rankFlow but stays in groupFlow.
            if (group.isComplete()) {
                rankFlow.updateAndGet {
                    return@updateAndGet it.withoutKey(group.groupIndex)
                }
            }
        }
        // Runs last so the list snapshots reflect all three flow updates.
        refreshLists()
    }


    fun setColorMode(mode: String?) {
        // A null mode leaves colorMode unchanged; any string other than "normal", ignoring case,
        // selects Colored.
        val mode1 = mode ?: return
        colorMode = when {
            mode1.equals("normal", ignoreCase = true) -> AdViewContainer.Normal
            else -> AdViewContainer.Colored
        }
    }

    fun refreshLists() {
        coloredInfos = coloredInfoFlow.value.values.toList()
        itemsInView = itemFlow.value.values.toList()
        // Only rankedItems is sorted; coloredInfos and itemsInView keep map iteration order.
        rankedItems = rankFlow.value.values.toList().sortedWith(compareBy<ColorRegionTracker> { it.groupIndex })
    }

    fun isIndexColored(index: Int): Boolean {
        // Reads the flow directly, so a newly colored index shows here before refreshLists runs.
        return coloredInfoFlow.value[index] != null
    }


    /**
     * rankedItems is sorted by ascending groupIndex. With no current group this returns the first
     * entry. If every entry is below the current index, it returns the last one.
     */
    fun findNextGroup(): ColorRegionTracker? {
        val cache = rankedItems
        val total = cache.size
        if (total == 0) return null
        val selected = currentGroup
        if (selected == null) {
            return cache[0]
        }
        val curIndex = selected.groupIndex
        val last = total - 1
        val lastItem = cache[last]
        val lastIndex = lastItem.groupIndex
        if (lastIndex < curIndex) return lastItem

        // 从尾部向前，找出 groupIndex 不小于当前组的最靠前一项
        var ret: ColorRegionTracker? = null
        // With ranked groupIndex values 2, 5, 9 and current 4, the loop keeps 9, then 5, stops at
        // 2 and returns 5. With current 10, the check above returns 9.
        var i = last
        while (i > -1) {
            val ref = cache[i]
            if (ref.groupIndex >= curIndex) {
                ret = ref
                i--
                continue
            }
            break
        }
        if (ret == null) {
            ret = cache[0]
        }
        return ret
    }

    final override fun toString(): String {
        // Appends ",id=" and detailData.uid to the default object string.
        val hex = StringBuilder()
        hex.append(super.toString())
        hex.append(",")
        hex.append("id=")
        hex.append(detailData.uid)
        return hex.toString()
    }
}
