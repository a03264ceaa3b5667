/*
 * Receives asynchronous MediaCodec events and writes the encoded output into a shared
 * MuxerWrapper. The first format change adds one muxer track, and each later output buffer is
 * written and then handed back to the codec. End of stream runs the completion step through the
 * RecordController, and a codec error releases its session. muxer must be set before these
 * callbacks arrive.
 */
package app.encoder

import android.media.MediaCodec
import android.media.MediaFormat
import app.muxer.MuxerWrapper
import app.record.RecordController
import java.nio.ByteBuffer

abstract class EncoderCallback : MediaCodec.Callback() {
    lateinit var muxer: MuxerWrapper

    // 编码的回调监听，以此监听编码完成以释放会话
    var callback: RecordController? = null

    val outputPath: String = ""
    var codec: MediaCodec? = null
    var trackAdded = false

    val videoQueue = mutableListOf<ByteBuffer>()
    val audioQueue = mutableListOf<ByteBuffer>()

    @Volatile
    private var stopped = false
    override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
    }

    override fun onOutputBufferAvailable(
        codec: MediaCodec,
        index: Int,
        info: MediaCodec.BufferInfo
    ) {
        val offset = info.offset
        val pTS = info.presentationTimeUs / 1000000
        val end = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM
        // Once end of stream arrives, stopped stays set, so every later buffer reruns the
        // completion step without writing.
        if (end != 0 || stopped) {
            stopped = true
            actionAfterCodecProcessComplete()
            return
        }
        val outputBuffer = codec.getOutputBuffer(index)
        outputBuffer?.let {
            if (info.size > 0) {
                // Position and limit bound the write to the encoded bytes. For example, offset 16
                // and size 1200 give position 16 and limit 1216.
                it.position(info.offset)
                it.limit(info.offset + info.size)
                muxer.writeSampleData(it, info)
            }
            codec.releaseOutputBuffer(index, false)
        }
    }

    override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
        val msg = e.message
        callback?.releaseSession()
    }

    open fun actionAfterCodecProcessComplete() {
        callback?.let {
            it.complete = true
            it.session?.stop(it.outputPath)
            it.releaseCodec()
            // 记录本次使用的编码类型
            it.store.putString(it.encodeTypeKey, it.codecType.name)
        }
    }

    override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {
        muxer.apply {
            val encoder = mediaMuxer ?: return@apply
            // This return leaves the whole method, so a repeated format change adds no second
            // track. A failed addTrack also returns, with trackAdded still false.
            if (trackAdded) {
                return
            }
            trackIndex = try {
                encoder.addTrack(format)
            } catch (e: Exception) {
                return
            }
            trackAdded = true

            if (ready) {
                encoder.start()
                started = true
            }
        }
    }
}
