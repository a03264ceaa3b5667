package app.coroutines.util

import org.junit.Assert.assertSame
import org.junit.Test
import java.util.concurrent.CancellationException

class CancellationUtilsTest {
    // Cancellation wrappers are skipped down to the first real cause
    @Test
    fun unwrapsToFirstNonCancellationCause() {
        val cause = IllegalStateException("load failed")
        val wrapped = CancellationException("outer").apply { initCause(CancellationException("inner").apply { initCause(cause) }) }
        assertSame(cause, CancellationUtils.unwrapCancellationCause(wrapped))
    }

    // A chain of cancellations with no other cause gives back the input
    @Test
    fun returnsInputWhenOnlyCancellations() {
        val wrapped = CancellationException("outer").apply { initCause(CancellationException("inner")) }
        assertSame(wrapped, CancellationUtils.unwrapCancellationCause(wrapped))
    }
}
