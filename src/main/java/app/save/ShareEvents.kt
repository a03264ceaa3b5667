package app.save

/** The share sheet's results: the picture was shared. */
object ShareEvent

/** Sharing the picture failed. */
object AdEventSource

/** The timelapse video was saved. */
object ByteReadChannel

/** Saving the timelapse video failed. */
object SplashViewModel
