/*
 * Keeps HeapNode elements as a binary min-heap in a growable array. The parent of slot k is at (k
 * - 1) / 2 and its children are at 2k + 1 and 2k + 2. Every move goes through swap, which also
 * rewrites each node's index, so a node always knows its own slot and can be handed to removeAt.
 * add appends at the end and sifts up; removeAt fills the gap with the last node and sifts that
 * node up or down.
 */
package app.concurrent

import ContinuationHolder.HeapNode
import ContinuationHolder.HeapOwner
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class ThreadSafeHeap {
    @JvmField
    var nodes: Array<HeapNode?>? = null

    // Accessed only through SIZE_UPDATER, which looks the field up by name.
    @Volatile
    private var `_size$volatile` = 0

    companion object {
        @JvmField
        val SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            ThreadSafeHeap::class.java,
            "_size\$volatile")
    }

    /**
     * Moves the node at [k] towards the root while its parent is greater.
     */
    fun siftUp(k: Int) {
        var k = k
        while (k > 0) {
            val nodes = nodes!!
            // Parent slot: for k = 5 it is 2, and for k = 1 or 2 it is 0.
            val j = (k - 1) / 2
            val node = nodes[k]!!
            // An equal parent also stops the climb, so a node never passes an equal key.
            if (nodes[j]!!.compareTo(node) <= 0) break
            swap(k, j)
            k = j
        }
    }

    fun swap(i: Int, j: Int) {
        val nodes = nodes!!
        val node_i = nodes[i]!!
        val node_j = nodes[j]!!
        nodes[i] = node_j
        nodes[j] = node_i
        node_i.index = j
        node_j.index = i
    }

    /**
     * Removes the element at the specified [index] from the heap.
     */
    fun removeAt(index: Int): HeapNode {
        var index = index
        val nodes = nodes!!
        // Shrinking first makes the size value name the last occupied slot.
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1)
        run {
            // When index is already the last slot, nothing moves and the node there is simply
            // detached below.
            if (index < SIZE_UPDATER.get(this)) {
                swap(index, SIZE_UPDATER.get(this))
                val j = (index - 1) / 2
                // A moved-in node smaller than its parent can only go up; otherwise it can only
                // sink.
                if (index > 0 && nodes[index]!!.compareTo(nodes[j]!!) < 0) {
                    swap(index, j)
                    siftUp(j)
                } else {
                    while (true) {
                        var left = 2 * index + 1
                        if (left >= SIZE_UPDATER.get(this)) break
                        // Picks the smaller child; at index 0 it compares slots 1 and 2.
                        if (left + 1 < SIZE_UPDATER.get(
                                this
                            ) && nodes[left + 1]!! < (nodes[left]!!)
                        ) {
                            left++
                        }
                        if (nodes[index]!! <= (nodes[left]!!)) break
                        swap(index, left)
                        index = left
                    }
                }
            }
        }

        // The removed node now sits in the freed last slot; it is cut off from this heap and
        // marked with index -1.
        val nodeEnd = nodes[SIZE_UPDATER.get(this)]!!
        nodeEnd.setHeap(null)
        nodeEnd.index = -1
        nodes[SIZE_UPDATER.get(this)] = null
        return nodeEnd
    }

    fun add(node: HeapNode) {
        node.setHeap(this as HeapOwner)
        var nodes = nodes
        if (nodes == null) {
            // Starts with room for four. When full the array doubles, so the fifth add grows it
            // from 4 to 8 slots.
            nodes = arrayOfNulls<HeapNode>(4)
            this.nodes = nodes
        } else if (SIZE_UPDATER.get(this) >= nodes.size) {
            nodes = nodes.copyOf(SIZE_UPDATER.get(this) * 2)
            this.nodes = nodes
        }
        val index = SIZE_UPDATER.get(this)
        SIZE_UPDATER.set(this, index + 1)
        nodes[index] = node
        node.index = index
        siftUp(index)
    }
}
