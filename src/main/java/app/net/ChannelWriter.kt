package app.net

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope

/**
 * 把请求体内容写入 writer 的通道。
 */
internal suspend fun WriterScope.writeChannel(content: OutgoingContent) {
    (content as OutgoingContent.WriteChannelContent).writeTo(channel)
}
