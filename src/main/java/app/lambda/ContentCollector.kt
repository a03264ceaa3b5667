/*
 * Adapts flow values by index. For 0 and 1, each value is a deserializer or a sequence codec that
 * reads the channel with the given charset and type info, and the decoded result goes to the
 * downstream collector. For any other index, the four constructor arguments are MutableStates that
 * are refreshed from RegionProvider after a pause.
 */
package app.lambda

import app.channel.SequenceCodec
import app.startup.tasks.RegionProvider
import app.stream.DeepLinkRouter
import androidx.compose.runtime.MutableState
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Index 0 and 1 decode each value and pass it on; any other index refreshes the states.
class ContentCollector(
    val index: Int,
    val collector: Any?,
    val charset: Any?,
    val options: Any?,
    val channel: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The constructor arguments change meaning with the index, so each branch casts them, and
        // a mismatched index throws ClassCastException.
        return when (index) {
            0 -> {
                val decode = (value as DeepLinkRouter).deserialize(
                    charset as Charset,
                    options as TypeInfo,
                    channel as ByteReadChannel
                )
                (collector as FlowCollector<Any?>).emit(decode)
            }
            1 -> {
                val decode = (value as SequenceCodec).decodeSequence(
                    charset as Charset,
                    options as TypeInfo,
                    channel as ByteReadChannel
                )
                (collector as FlowCollector<Any?>).emit(decode)
            }
            else -> {
                updateStatesAfterDelay(value as Boolean)
            }
        }
    }

    suspend fun updateStatesAfterDelay(flag: Boolean) {
        // Waits 3000 ms, then copies the current value, both settings and the status into the four
        // states in turn.
        delay(3000L)
        (collector as MutableState<Any?>).value = RegionProvider.currentValue()
        (charset as MutableState<Any?>).value = RegionProvider.secondarySetting
        (options as MutableState<Any?>).value = RegionProvider.primarySetting
        (channel as MutableState<Any?>).value = RegionProvider.currentStatus()
    }
}
