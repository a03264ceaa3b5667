package app.loadstate

/** A load-more request failed; the items already shown stay. */
object LoadMoreFail : LoadState()
