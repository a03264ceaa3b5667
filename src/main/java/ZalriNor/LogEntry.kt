package ZalriNor

/**
 * One analytics event as the debug screen lists it: title (event and platforms), message (its
 * parameters, one per line) and detail.
 */
class LogEntry {
    var title: String = ""
    var message: String = ""
    var detail: String = ""
}
