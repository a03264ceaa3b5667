package app.muxer

import android.media.MediaCodec
import android.media.MediaMuxer
import java.nio.ByteBuffer

/** The recording's MediaMuxer and its video track; samples are written once the muxer has started. */
class MuxerWrapper {
    var mediaMuxer: MediaMuxer? = null
    var trackIndex = -1

    // Every track the file waits for is known (the timelapse has no audio track).
    var ready = false
    var started = false

    fun writeSampleData(buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        if (started) mediaMuxer?.writeSampleData(trackIndex, buffer, info)
    }
}
