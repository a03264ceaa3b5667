/*
 * Models a node of a doubly linked list whose next and prev links sit in volatile fields changed
 * only through atomic field updaters, so each write is visible to other threads. Subclasses decide
 * when a node counts as removed. remove() skips removed neighbours on both sides and points the
 * live successor's prev at the live predecessor with a compare-and-set. It retries until both
 * joined ends are still live.
 */
package app.concurrent

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class LockFreeLinkedListNode(prev: LinkedNode) {

    val next: LockFreeLinkedListNode?
        get() = NEXT_UPDATER.get(this).let { if (it === LockFreeSymbol.REMOVED) null else it as LockFreeLinkedListNode? }

    abstract fun isRemoved(): Boolean

    fun clearPrev() {
        PREV_UPDATER.set(this, null)
    }

    /**
     * Unlinks this node by joining its nearest non-removed neighbours.
     * Does nothing for the last node of the list.
     */
    fun remove() {
        if (next == null) return
        while (true) {
            // Walks back past removed predecessors; prev ends null if every earlier node is
            // removed.
            var prev = PREV_UPDATER.get(this) as LockFreeLinkedListNode?
            while (prev != null && prev.isRemoved()) {
                prev = PREV_UPDATER.get(prev) as LockFreeLinkedListNode?
            }
            // Walks forward past removed nodes but stops at the last node even if it is removed,
            // since that node has no next.
            var next = next!!
            while (true) {
                if (!next.isRemoved()) break
                next = next.next ?: break
            }
            while (true) {
                val nextPrev = PREV_UPDATER.get(next)
                // A successor whose prev is already null keeps null rather than gaining a
                // predecessor.
                val newPrev = nextPrev?.let { prev }
                if (PREV_UPDATER.compareAndSet(next, nextPrev, newPrev)) {
                    prev?.let { NEXT_UPDATER.set(it, next) }
                    // If a neighbour was removed meanwhile, break out and rescan both sides.
                    if (!next.isRemoved() || next.next == null) {
                        if (prev == null || !prev.isRemoved()) {
                            return
                        }
                    }
                    break
                }
            }
        }
    }

    // Both fields are accessed only through the updaters, which look them up by name.
    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = prev

    companion object {
        @JvmField
        val NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeLinkedListNode::class.java,
            Any::class.java,
            "_next\$volatile"
        )

        @JvmField
        val PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeLinkedListNode::class.java,
            Any::class.java,
            "_prev\$volatile"
        )
    }
}
