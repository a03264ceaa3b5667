package app.concurrent

/** Marker values stored in a node's link fields. */
object LockFreeSymbol {
    /** Stored in next once a node is removed. */
    @JvmField
    val REMOVED: Any = object {
        override fun toString() = "REMOVED"
    }
}

/** The previous node a list node starts linked to; null for the first one. */
typealias LinkedNode = LockFreeLinkedListNode?
