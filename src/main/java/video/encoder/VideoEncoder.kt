/*
 * Holds the state of one recording (encoder, codec, session, output path, track numbers and flags)
 * and tears it down. cleanup acts only while recording is true: it releases the codec and deletes
 * the output file unless completed is set.
 */
package video.encoder

import encoding.MediaEncoder
import recorder.RecordingSession
import java.io.File

class VideoEncoder {
    var encoder: MediaEncoder? = null
    var codec = AnimationTicker.H264
    @Volatile
    var recording = false
    @Volatile
    var completed = false
    var outputPath = ""
    var session: RecordingSession? = null
    var audioTrack = 0
    var videoTrack = 0
    private val lazyLock = lazy {
        Any()
    }
    val encodeTypeKey = "encode_type_key"

    fun cleanup() {
        if (recording) {
            // Cleared first, so a second cleanup call does nothing.
            recording = false
            releaseCodec()
            if (!completed) {
                try {
                    val file = File(outputPath)
                    if (file.exists()) file.delete()
                } catch (e: Exception) {
                }
            }
        }
    }

    fun releaseSession() {
        // Captured before cleanup, because releaseCodec sets session to null.
        val current = session
        cleanup()
        current?.quit()
    }

    fun releaseCodec() {
        recording = false
        session = null
        try {
            // Stops the encoder, then the muxer, then the codec. Any exception skips the remaining
            // steps, but encoder is still cleared.
            encoder?.apply {
                quit()
                muxer.quit()
                codec.stop()
                codec.release()
            }
        } catch (e: Exception) {
        }
        encoder = null
    }
}
