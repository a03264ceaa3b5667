package app.startup.tasks

/**
 * Region-dependent settings of this install. contentMatching: pictures are matched to the
 * user's region; off until a region says otherwise.
 */
object RegionProvider {
    @JvmStatic
    var contentMatching: Boolean = false
}
