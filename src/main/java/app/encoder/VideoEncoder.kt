/*
 * Configures a MediaCodec as a surface-fed video encoder with this object as its callback, then
 * passes the codec's input surface to the controller's session.
 */
package app.encoder

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat

class VideoEncoder : EncoderCallback() {
    var mimeType: String? = null

    // 初始化视频编码器的编码格式和配置
    fun configureEncoder(codec: MediaCodec, width: Int, height: Int): Boolean {
        // This check throws IllegalArgumentException to the caller because it sits outside the
        // try. A null mimeType or a configure failure instead releases the session and returns
        // false.
        require(width > 0 && height > 0) { "Encode width or height is invalid, width: $width, height: $height" }
        try {
            // 设置编码格式
            val format = MediaFormat.createVideoFormat(mimeType!!, width, height)
            // Bitrate grows with pixel count. For example, 1280x720 gives 4 * 921600 = 3686400
            // bits per second. The Int product wraps once width * height passes 536870911.
            val bitrate = 4 * width * height
            // 设置编码参数
            format.setInteger(
                MediaFormat.KEY_BIT_RATE,
                bitrate
            )  // 设置码率为 width * height * 4（可根据实际需求调整）
            format.setInteger(
                MediaFormat.KEY_FRAME_RATE,
                30
            )  // 设置帧率为 30fps（可根据实际需求调整）
            format.setInteger(
                MediaFormat.KEY_I_FRAME_INTERVAL,
                1
            )  // 设置关键帧间隔为 1 秒
            format.setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
            )  // 颜色格式为 COLOR_FormatSurface

            // 配置编码器
            codec.setCallback(this)
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            // The surface can be created only after configure. With no callback set, the method
            // still returns true and the surface is not passed on.
            val inputSurface = codec.createInputSurface()

            callback?.let {
                if (inputSurface != null) {
                    it.session?.start(inputSurface)
                } else {
                    it.releaseSession()
                }
            }
            return true
        } catch (e: Exception) {
            callback?.releaseSession()
            return false
        }
    }
}
