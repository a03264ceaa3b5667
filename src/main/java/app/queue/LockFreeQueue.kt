package app.queue

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class LockFreeQueue {
    @Volatile
    private var curRef: Any = QueueState(8)

    val isEmpty: Boolean
        get() = (curRef as QueueState).isEmpty

    /**
     * Retrieves and removes the head of this queue.
     */
    fun removeFirst(): Any? {
        while (true) { // lock-free loop on cur
            val cur = curRef as QueueState
            val result: Any? = cur.removeFirst()
            // Any result other than REMOVE_FROZEN, null included, is final. The frozen marker
            // sends the loop to the next state to retry there.
            if (result !== QueueState.REMOVE_FROZEN) return result
            val next = cur.next()
            // move on to the next state unless another thread already did
            while (!curRefUpdater.compareAndSet(this, cur, next) && curRefUpdater.get(this) === cur) {
            }
        }
    }

    fun close() {
        while (true) { // lock-free loop on cur
            val cur = curRef as QueueState
            // A false result means close did not take effect on this state, so it is retried after
            // moving on to the next state.
            if (cur.close()) return
            val next = cur.next()
            while (!curRefUpdater.compareAndSet(this, cur, next) && curRefUpdater.get(this) === cur) {
            }
        }
    }

    fun addLast(element: QueueElement): Boolean {
        while (true) { // lock-free loop on cur
            val cur = curRef as QueueState
            // 0: added, 1: state frozen, 2: queue closed
            when (cur.addLast(element)) {
                0 -> return true
                1 -> {
                    val next = cur.next()
                    while (!curRefUpdater.compareAndSet(this, cur, next) && curRefUpdater.get(this) === cur) {
                    }
                }
                2 -> return false
            }
        }
    }

    companion object {
        /**
         * The updater needs a volatile field whose declared type matches exactly, which is why
         * curRef is typed Any and named by string.
         */
        @JvmField
        val curRefUpdater: AtomicReferenceFieldUpdater<LockFreeQueue, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                LockFreeQueue::class.java, Any::class.java, "curRef"
            )
    }
}
