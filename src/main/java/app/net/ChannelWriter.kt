package app.net

import app.content.ChannelWriterBody
import app.content.OutgoingBody
import io.ktor.utils.io.WriterScope

/**
 * 把请求体内容写入 writer 的通道。
 */
internal suspend fun WriterScope.writeChannel(content: OutgoingBody) {
    (content as ChannelWriterBody).writeTo(channel)
}
