package app.tracking

/**
 * Times of the phases of opening a picture (download, unpack, parse, ad), with the time spent in
 * the background taken out, for the load events.
 */
object LoadTracker {
    var loading = false
    var loadStart = 0L
    var loadEnd = 0L
    var totalPausedDuration = 0L

    var downloading = false
    var downloadStart = 0L
    var downloadEnd = 0L
    var downloadPausedDuration = 0L

    var decompressing = false
    var decompressStart = 0L
    var decompressEnd = 0L
    var decompressPausedDuration = 0L

    var parsing = false
    var parseStart = 0L
    var parseEnd = 0L
    var parsePausedDuration = 0L

    var adShowing = false
    var adStart = 0L
    var adEnd = 0L

    var inBackground = false
    var backgroundStart = 0L

    /** Hints used on the picture being colored. */
    var hintCount = 0
}
