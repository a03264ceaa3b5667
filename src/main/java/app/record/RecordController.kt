package app.record

import recorder.VideoEncoder
import android.media.MediaCodec
import app.data.prefs.KeyValueStore
import encoder.EncoderType

/** One recording: its codec, output file and session (the recorder), as the encoder's callback reports to it. */
class RecordController {
    var session: VideoEncoder? = null
    var codec: MediaCodec? = null
    var outputPath: String = ""
    var complete = false
    val codecType = EncoderType.H264
    val store = KeyValueStore()
    val encodeTypeKey = "video_encode_type"

    fun releaseCodec() {
        val current = codec ?: return
        codec = null
        runCatching { current.stop() }
        current.release()
    }

    /** The codec failed or gave no input Surface: the recording ends without a file. */
    fun releaseSession() {
        releaseCodec()
        session?.release2()
    }
}
