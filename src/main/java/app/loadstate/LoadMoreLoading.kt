package app.loadstate

/** Cached items are shown while the list loads. */
object LoadMoreLoading : LoadState()
