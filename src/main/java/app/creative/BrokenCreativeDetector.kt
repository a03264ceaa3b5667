package app.creative

import recorder.VideoEncoder
import app.coloring.state.ColoringState

/**
 * The timelapse's frame renderer as FrameLoader drives it: the recorder it tells when the frames
 * are drawn, the encoder's input Surface with its size, and the picture to replay.
 */
interface BrokenCreativeDetector {
    fun setCallback(callback: VideoEncoder?)

    fun setSurface(width: Int, height: Int, output: Any?)

    fun setData(data: ColoringState)

    fun release()
}
