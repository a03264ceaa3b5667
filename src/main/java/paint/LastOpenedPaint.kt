package paint

/** The picture last opened from a card, by paint id and the source of the card it was opened from. */
object LastOpenedPaint {
    var paintId: String? = null
    var sourceKey: Any? = null
}
