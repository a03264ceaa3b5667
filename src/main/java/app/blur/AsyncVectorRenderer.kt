/*
 * Plain state holder for an asynchronous vector render. It extends AdPlaybackAdapter with the
 * given callback and keeps the coroutine scope it was built with. It has no logic of its own, so
 * the code that reads and writes these fields decides their order.
 */
package app.blur

import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import androidx.compose.ui.graphics.AndroidImageBitmap
import app.ads.AdPlaybackAdapter
import app.coloring.ColorMode
import app.image.decode.AdLoadCallback
import app.svg.SvgLayer
import app.util.atomic.AtomicIntHolder

// -------------------- 异步矢量渲染 --------------------
/**
 * AsyncVectorRenderer - 异步矢量渲染的状态：数据源、渲染器、缓存位图、缓存尺寸、渲染计数与颜色模式
 */
class AsyncVectorRenderer(
    val coroutineScope: CoroutineScope2,
    callback: BrokenCreativeDetector
) : AdPlaybackAdapter(callback) {

    var sourceConfig: AdLoadCallback? = null
    var shadowRenderer: ShadowRenderer? = null
    var svgLayer: SvgLayer? = null

    // 缓存的渲染位图
    var bitmap: AndroidImageBitmap? = null

    var cacheSize: Int = 1024
    val traceCounter = AtomicIntHolder(0)
    var renderMode: ColorMode = ColorMode.Normal
}
