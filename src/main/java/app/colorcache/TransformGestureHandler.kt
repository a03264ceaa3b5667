/*
 * Turns raw pointer events into tap, long-press, pan and pinch-zoom callbacks on a ListenerProxy,
 * handling one gesture at a time while listener.gestureState holds true. Each gesture starts at a
 * first down and launches a timer coroutine in launchScope that may fire onLongPress, then reads
 * events until the gesture ends. The flags pinch, rotation, wasDown and isSingleFinger are shared
 * by the loop and the timer, and at the end they decide whether onTap or onGestureEnd is called.
 */
package app.colorcache

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.IIILLlIi1IilI
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt

internal suspend fun AwaitPointerEventScope.awaitTransformGestures(
    listener: ListenerProxy,
    launchScope: CoroutineScope,
    touchSlop: Float,
    timeoutMillis: Long
) {
    while (listener.gestureState.value) {
        val startEvent = awaitFirstDown(requireUnconsumed = false)
        // When gestures were switched off during the wait, the next event is read and discarded
        // before the loop condition is checked again.
        if (!listener.gestureState.value) {
            awaitPointerEvent(pass = PointerEventPass.Main)
            continue
        }

        var pinch = false
        var rotation = false
        var wasDown = false
        var lastDistance = 0f
        val pointerId = startEvent.id
        var previousCentroid = startEvent.position
        var isSingleFinger = true

        // Long-press timer; cancelled as soon as the gesture turns into a pan or a zoom
        val timerJob = launchScope.launch {
            delay(timeoutMillis)
            // The timer acts only if no pan or zoom has started and no second finger has touched.
            // Setting wasDown here stops the tap at the end.
            if (!rotation && !pinch && !wasDown && isSingleFinger) {
                wasDown = true
                listener.onLongPress(previousCentroid)
            }
        }

        do {
            val event = awaitPointerEvent(PointerEventPass.Main)

            // A change consumed elsewhere ends the gesture and marks wasDown, so no tap is
            // reported.
            if (event.changes.any { it.isConsumed }) {
                wasDown = true
                break
            }

            // The gesture ends once its first pointer no longer appears in the event.
            if (event.changes.none { it.id == pointerId }) {
                break
            }

            val pressedChanges = event.changes.filter { change ->
                change.IIILLlIi1IilI()
            }
            // When some changes match IIILLlIi1IilI and exactly one pointer stays pressed, the
            // centroid moves to that pointer and the baseline resets. This way a finger lifted
            // from a pinch causes no jump, and a later two-finger event starts a fresh baseline.
            if (pressedChanges.isNotEmpty()) {
                val movedChanges = event.changes.filter { it.pressed }
                if (movedChanges.size == 1) {
                    previousCentroid = movedChanges.single().position
                    lastDistance = 0f
                    pinch = false
                    continue
                }
                if (movedChanges.isEmpty()) {
                    break
                }
            }

            if (event.changes.all { change -> change.IIILLlIi1IilI() }) {
                break
            }

            val activeChanges = event.changes.filter { it.pressed }
            when (activeChanges.size) {
                1 -> {
                    val change = activeChanges.single()
                    val drag = change.position - previousCentroid
                    // Slop is compared squared. With slop 8 the limit is 64, so a drag of (6, 6),
                    // which gives 72, starts panning.
                    if (!rotation && (drag.x * drag.x + drag.y * drag.y) > touchSlop * touchSlop) {
                        rotation = true
                        isSingleFinger = false
                        timerJob.cancel()
                    }
                    if (rotation) {
                        listener.onPan(drag)
                        previousCentroid = change.position
                    }
                    change.consume()
                }
                2 -> {
                    val first = activeChanges[0]
                    val second = activeChanges[1]
                    isSingleFinger = false
                    val currentCentroid = Offset(
                        (first.position.x + second.position.x) / 2f,
                        (first.position.y + second.position.y) / 2f
                    )
                    val deltaX = first.position.x - second.position.x
                    val deltaY = first.position.y - second.position.y
                    // This is the squared spread, so the 25f threshold is in squared pixels and
                    // zoom takes a square root. A spread going from 100 to 110 gives 10000 to
                    // 12100, so zoom is sqrt(1.21) = 1.1.
                    val distance = deltaX * deltaX + deltaY * deltaY
                    val distanceDelta = abs(distance - lastDistance)
                    val centroidDelta = currentCentroid - previousCentroid
                    val hasDragDelta = centroidDelta.x != 0f || centroidDelta.y != 0f
                    val isPinchEvent = distanceDelta > 25f
                    // The first two-finger event only records a baseline; onTransform is not
                    // called.
                    if (lastDistance == 0f) {
                        previousCentroid = currentCentroid
                        timerJob.cancel()
                        lastDistance = distance
                    } else {
                        if (isPinchEvent || hasDragDelta) {
                            // max keeps the divisor at least 1.
                            val zoom = if (isPinchEvent) sqrt(distance / max(1f, lastDistance)) else 1f
                            if (isPinchEvent) pinch = true
                            if (hasDragDelta) rotation = true
                            val dragDelta = if (hasDragDelta) centroidDelta else Offset.Zero
                            listener.onTransform(currentCentroid, dragDelta, zoom)
                            // The baseline moves only on pinch events, so small spread changes add
                            // up until they pass 25.
                            if (isPinchEvent) lastDistance = distance
                            previousCentroid = currentCentroid
                            timerJob.cancel()
                        }
                    }
                    first.consume()
                    second.consume()
                }
            }
        } while (true)

        timerJob.cancel()
        // A tap needs no movement, no long press and a single finger throughout.
        if (!wasDown && !rotation && !pinch && isSingleFinger) {
            listener.onTap(previousCentroid)
        }
        if (rotation || pinch) {
            listener.onGestureEnd()
        }
    }
}
