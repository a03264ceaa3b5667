package app.event

/** The cached list of a category was shown before the network load. */
object CachedListShown

/** A category load ended: whether nothing is visible and whether the server's list has ended. */
data class LoadFinished(val isEmpty: Boolean, val isEnd: Boolean)

/** A category load failed: whether no cached list was shown before. */
data class LoadFailed(val noCache: Boolean)
