package recorder

import android.media.MediaCodec
import android.media.MediaMuxer
import android.view.Surface
import app.animation.render.FrameLoader
import app.coloring.state.ColoringState
import app.muxer.MuxerWrapper
import app.record.RecordController
import com.melnelia.framework.AppHolder
import java.io.File

/**
 * The timelapse recorder, one recording at a time: it opens the encoder with a Surface input, hands
 * that Surface to the frame renderer (FrameLoader), ends the stream once every frame is drawn and
 * reports the mp4 written (or null when the recording failed).
 */
class VideoEncoder {
    var controller: RecordController? = null
    var frameLoader: FrameLoader? = null
    var muxer: MuxerWrapper? = null
    var callback: ((String?) -> Unit)? = null

    fun start(data: ColoringState, portrait: Boolean, callback: (String?) -> Unit) {
        if (controller != null) return
        this.callback = callback
        // Width is always 512; a wallpaper-sized picture records 512 by 912.
        val height = if (portrait) 912 else 512
        val record = RecordController().also { it.session = this }
        controller = record
        record.outputPath = File(AppHolder.appContext.cacheDir, "${data.detailData.uid}_video.mp4").path
        frameLoader = FrameLoader().also {
            it.callback = this
            it.request = data
            it.scaleMode = 512
            it.frameIndex = height
        }
        try {
            val wrapper = MuxerWrapper()
            wrapper.mediaMuxer = MediaMuxer(record.outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            wrapper.ready = true
            muxer = wrapper
            val encoder = app.encoder.VideoEncoder()
            encoder.mimeType = record.codecType.mimeType
            encoder.muxer = wrapper
            encoder.callback = record
            val codec = MediaCodec.createEncoderByType(record.codecType.mimeType)
            record.codec = codec
            encoder.codec = codec
            // A failed configure has released the session already.
            if (encoder.configureEncoder(codec, 512, height) && controller === record) codec.start()
        } catch (e: Exception) {
            record.releaseSession()
        }
    }

    /** The encoder's input Surface: the renderer draws the frames onto it. */
    fun start(surface: Surface) {
        frameLoader?.target = surface
        frameLoader?.start()
    }

    /** The renderer has drawn the last frame. */
    fun signalEndOfStream() {
        runCatching { controller?.codec?.signalEndOfInputStream() }
    }

    /** The encoder has written the last frame: the file is closed and reported. */
    fun stop(path: String) {
        val closed = runCatching { muxer?.mediaMuxer?.run { stop(); release() } }.isSuccess
        finish(if (closed && File(path).length() > 0) path else null)
    }

    /** The recording failed (no frames, no codec): its file goes and the failure is reported. */
    fun release2() {
        val record = controller ?: return
        record.session = null
        record.releaseCodec()
        runCatching { muxer?.mediaMuxer?.release() }
        File(record.outputPath).delete()
        finish(null)
    }

    private fun finish(path: String?) {
        frameLoader?.release()
        frameLoader = null
        muxer = null
        controller = null
        callback?.invoke(path)
        callback = null
    }

    companion object {
        @JvmField
        val instance = VideoEncoder()
    }
}
