package app.logging

/**
 * Kind 0 does not nest, so construction stops after one extra holder.
 */
class MessageFormatterHolder constructor(
        val formatter: MessageFormatter,
        val kind: Int
) {
    init {
        // Kind 1 also builds a kind-0 holder over the same formatter; the instance is not kept.
        if (kind == 1) {
            MessageFormatterHolder(formatter, 0)
        }
    }
}
