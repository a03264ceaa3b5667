/*
 * Presents the slice [start, end) of an ImmutableSubList as a read-only list by shifting every
 * index by start.
 */
package app.collections

import app.util.interop.CommonUtils
import implementations.ImmutableSubList

class SubList(
    private val list: ImmutableSubList,
    private val start: Int,
    end: Int
) : AbstractList<Any?>(), ImmutableCollection {

    /**
     * The range is half-open, so start 2 and end 5 give a size of 3.
     */
    override val size: Int = end - start

    init {
        CommonUtils.checkRangeInBounds(start, end, list.size)
    }

    override fun get(index: Int): Any? {
        CommonUtils.checkElementIndex(index, size)
        return list[start + index]
    }

    override fun subList(
        fromIndex: Int,
        toIndex: Int
    ): List<Any?> {
        CommonUtils.checkRangeInBounds(fromIndex, toIndex, size)
        // A nested view points at the original list rather than at this view.
        return SubList(list, start + fromIndex, start + toIndex)
    }
}
