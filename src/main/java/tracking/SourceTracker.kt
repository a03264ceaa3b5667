package tracking

/** Where the picture being opened came from (source key with the caller's parameter). */
object SourceTracker {
    @Volatile
    var currentSource: String? = null
}
