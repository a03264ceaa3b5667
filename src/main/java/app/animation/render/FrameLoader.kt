/*
 * Creates a renderer for the current ColoringState and hands it the encoder callback, output
 * target and data, while release tears it down. start does nothing until request and target are
 * both set, and only BitmapColorInfoAdapter states get a renderer.
 */
package app.animation.render

import app.bitmap.BitmapColorInfoAdapter
import app.coloring.state.ColoringState
import app.creative.BrokenCreativeDetector
import recorder.VideoEncoder
import video.render.VideoRenderer

/**
 * 按数据类型创建渲染器
 * 并把回调、输出目标与 ColoringState 交给它
 */
class FrameLoader() {

    var loader: BrokenCreativeDetector? = null
    var target: Any? = null
    var callback: VideoEncoder? = null
    var scaleMode: Int = 0
    var frameIndex: Int = 0
    var request: ColoringState? = null

    fun start() {
        val current = request ?: return
        if (target == null) return

        val ld: BrokenCreativeDetector = when (current) {
            is BitmapColorInfoAdapter -> VideoRenderer()
            // SVG pictures' SurfaceRenderer is out of the build: no SVG model reaches the recorder
            else -> return
        }
        loader = ld

        // Callback first, then the surface with scaleMode and frameIndex as its first two
        // arguments, then the data.
        ld.setCallback(callback)
        loader?.setSurface(scaleMode, frameIndex, target)
        loader?.setData(current)
    }

    fun release() {
        loader?.release()
        loader = null
        target = null
        callback = null
    }
}
