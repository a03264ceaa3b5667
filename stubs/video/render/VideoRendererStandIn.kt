package video.render

import recorder.VideoEncoder
import android.graphics.Color
import android.graphics.Rect
import android.view.Surface
import app.coloring.state.ColoringState
import app.colorgame.stats.ColoringCapture
import app.creative.BrokenCreativeDetector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Stand-in for the timelapse's GL frame renderer (src/main/java/video/render/VideoRenderer.kt, left
 * out: its shaders are hidden). It replays the picture without GL, drawn as the Coloring screen draws
 * it (ColoringCapture), one frame per step of the replay's plan, fitted and centred on the encoder's
 * input Surface; after the last frame it ends the recorder's stream, and it fails the recording when
 * the picture's region map cannot be read.
 */
class VideoRenderer : BrokenCreativeDetector {
    private var listener: VideoEncoder? = null
    private var surface: Surface? = null
    private var viewWidth = 0
    private var viewHeight = 0
    private var source: ColoringState? = null
    private var job: Job? = null

    override fun setCallback(callback: VideoEncoder?) {
        listener = callback
    }

    override fun setSurface(width: Int, height: Int, output: Any?) {
        if (output !is Surface) return
        surface = output
        viewWidth = width
        viewHeight = height
        play()
    }

    override fun setData(data: ColoringState) {
        source = data
        play()
    }

    override fun release() {
        job?.cancel()
        job = null
        listener = null
        source = null
        surface = null
    }

    private fun play() {
        val data = source ?: return
        val output = surface ?: return
        if (job != null) return
        job = CoroutineScope(Dispatchers.Default).launch {
            val map = ColoringCapture.readRegions(data.detailData.uid)
            if (map == null) {
                listener?.release2()
                return@launch
            }
            val scale = min(viewWidth.toFloat() / map.width, viewHeight.toFloat() / map.height)
            val w = (map.width * scale).toInt()
            val h = (map.height * scale).toInt()
            val dst = Rect((viewWidth - w) / 2, (viewHeight - h) / 2, (viewWidth + w) / 2, (viewHeight + h) / 2)
            for (count in ColoringCapture.replaySteps(data)) {
                val frame = ColoringCapture.render(map, data, filled = data.coloredInfos.take(count))
                val canvas = output.lockCanvas(null)
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(frame, null, dst, null)
                output.unlockCanvasAndPost(canvas)
            }
            listener?.signalEndOfStream()
        }
    }
}
