/*
 * Runs ConversionUtils under Robolectric, which supplies a working android.os.Bundle. A channel
 * copy must move every byte and return the count, and a negative limit must throw. The map and
 * Bundle conversions must keep ints, longs and nested maps, while lists are joined and non-String
 * keys are dropped.
 */
package app.bridge

import android.os.Bundle
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversionUtilsTest {
    @Test
    fun copyChannelToCopiesEverySegment() = runBlocking {
        // Values cycle through 0..250, a prime period, so a block that is shifted, repeated or
        // skipped does not line up with an identical one and shows in assertArrayEquals.
        val data = ByteArray(20_000) { (it % 251).toByte() }
        val out = ByteArrayOutputStream()
        // With Long.MAX_VALUE as the limit the copy stops only at the channel's end, so the
        // returned count must equal all 20 000 bytes.
        assertEquals(data.size.toLong(), ConversionUtils.copyChannelTo(ByteReadChannel(data), out, Long.MAX_VALUE))
        assertArrayEquals(data, out.toByteArray())
    }

    @Test(expected = IllegalArgumentException::class)
    fun copyChannelToRejectsNegativeLimit() = runBlocking<Unit> {
        ConversionUtils.copyChannelTo(ByteReadChannel(ByteArray(1)), ByteArrayOutputStream(), -1)
    }

    // Analytics parameters go out as a Bundle; push extras come back as a map.
    @Test
    fun analyticsParamsAndPushExtras() {
        // The inner map's key 1 is not a String, so only "k" is expected in the inner Bundle, and
        // the list is expected as the comma-joined "a,b".
        val bundle = ConversionUtils.mapToBundle(mapOf("n" to 3, "tags" to listOf("a", "b"), "inner" to mapOf("k" to "v", 1 to "dropped")))
        assertEquals(3, bundle.getInt("n"))
        assertEquals("a,b", bundle.getString("tags"))
        assertEquals(setOf("k"), bundle.getBundle("inner")!!.keySet())
        val extras = Bundle().apply { putString("url", "x"); putBundle("data", Bundle().apply { putLong("id", 7L) }) }
        // The nested Bundle under "data" must come back as a nested map, and putLong's 7L must
        // stay a Long.
        assertEquals(mapOf("url" to "x", "data" to mapOf("id" to 7L)), ConversionUtils.bundleToMap(extras))
    }
}
