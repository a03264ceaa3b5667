package ContinuationHolder

/** An element of a ThreadSafeHeap: ordered, and knowing its heap and its current slot. */
interface HeapNode : Comparable<HeapNode> {
    var index: Int

    fun setHeap(heap: HeapOwner?)
}
