package io.ktor.client.engine.cio

import io.ktor.utils.io.IIiLLLI1IIi11
import coroutines.delay

internal suspend fun idleTimeout(target: iILLIILii_2) {
    // Sleeps until the idle deadline has passed; any failure ends the wait early
    kotlin.runCatching {
        while (true) {
            // For example, last activity at 1000, a span of 5000 and now at 4000 gives a 2000 ms
            // wait. The loop then recomputes in case activity moved.
            val offset: Long = target.lastActivity + target.iILlIl1IilI1i - System.currentTimeMillis()
            if (offset <= 0L) {
                break
            }
            delay(offset)
        }
    }
    // Reached after the deadline passes or after any failure in the wait.
    target.il1I1IlL11.resume(null)
    target.Il1LL1lLLIl()
}

internal suspend fun awaitWrite(channel: IIiLLLI1IIi11) = channel.i1iL1ILlll1lL(1)
