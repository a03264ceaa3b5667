package app.coroutine2

import app.conversion.ValueConverter
import app.pipeline.Handler2

/**
 * Lazily converts each element of [iterator]; null elements stay null.
 */
internal fun ValueConverter.yieldMapped(iterator: Iterator<*>): Sequence<Handler2?> = sequence {
    // The iterator is shared, so a second pass over this sequence finds it drained and yields
    // nothing.
    while (iterator.hasNext()) {
        val item = iterator.next()
        yield(item?.let { convert(it) })
    }
}
