package app.lifecycle

/** The app came back to the foreground without having been in the background long. */
object Resumed : ResumableState()
