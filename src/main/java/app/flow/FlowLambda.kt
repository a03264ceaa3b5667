package app.flow

import kotlinx.coroutines.flow.FlowCollector as FlowCollector2

import coroutines.delay
import errors.conversionError
import numbers.numberOf
import app.coroutine2.SuspendEngine
import script.BooleanValue
import script.Element2
import script.Undefined
import script.parseLong
import values.wrapList
import values.wrapNumber

/**
 * Turns a subscriber count into sharing commands:
 * - [replay] > 0 - emits [FrameCallback.START]
 * - otherwise - emits [FrameCallback.STOP], waits without end and then emits
 * [FrameCallback.STOP_AND_RESET_REPLAY_CACHE]
 */
suspend fun FlowCollector2<FrameCallback>.sharingCommands(replay: Int) {
    if (replay > 0) {
        emit(FrameCallback.START)
    } else {
        delay(0L)
        emit(FrameCallback.STOP)
        delay(Long.MAX_VALUE)
        emit(FrameCallback.STOP_AND_RESET_REPLAY_CACHE)
    }
}

// Slices the list bound as `this` from the first argument up to the optional second one
private suspend fun SuspendEngine.mergeItems(
    items: List<Element2?>
): Any? {
    // With no arguments the bound value itself is returned, not a slice.
    if (items.isEmpty()) {
        return try {
            currentJob() as Element2?
        } catch (e: ClassCastException) {
            cancel(conversionError("Cannot convert ", currentJob(), " to ", Element2::class))
        }
    }
    val start = yieldTo(items[0]).toInt().coerceAtLeast(0)
    val list = try {
        @Suppress("UNCHECKED_CAST")
        currentJob() as List<Element2?>
    } catch (e: ClassCastException) {
        cancel(conversionError("Cannot convert ", currentJob(), " to ", List::class))
    }
    // A missing or Undefined second argument means slice to the end of the list.
    val end = if (items.size <= 1 || items[1] == Undefined) numberOf(list.size) else items[1]
    // The start is clamped to at least 0 and the end to 0..size. With five items and arguments (1), the slice is 1 until
    // 5, giving four elements. An end below start gives an empty list.
    return wrapList(list.slice(start until yieldTo(end).toInt().coerceIn(0, list.size)))
}

// Parses the first argument as a whole number in the radix given by the second one (10 by default)
private suspend fun SuspendEngine.pickIndex(
    items: List<Element2?>
): Any? {
    // A missing or null first argument yields false, not null.
    val value = items.getOrNull(0) ?: return BooleanValue(false)
    val radix = items.getOrNull(1)
        ?.let { yieldTo(it) }
        ?.takeIf { it.toDouble().isFinite() }
        ?.toInt()
        ?: 10
    return parseLong(radix, asString(value).trim())?.let { wrapNumber(it) }
}
