package counter

/** Hands each ad loader or controller its own ad code. */
object AdCodeCounter {
    @JvmField
    var next = 0
}
