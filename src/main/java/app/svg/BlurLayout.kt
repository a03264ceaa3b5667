/*
 * Fits a width-by-height rectangle into a container according to scaleType, then tracks its pan
 * and zoom. setTransform is where position, scale, corner radius, edge coordinates and the
 * optional clip rectangle are all updated together. animate applies a pinch zoom around a pointer
 * with the scale clamped, and updateFrom derives this layout's transform from another BlurLayout's
 * scale and position.
 */
package app.svg

import androidx.compose.ui.geometry.Rect

class BlurLayout(
    val width: Float,
    val height: Float,
    val containerWidth: Float,
    val containerHeight: Float,
    val clipWidth: Float,
    val clipHeight: Float,
    val baseRadius: Float,
    scaleType: Int
) {
    // 动画属性更新 相关参数
    var baseOffsetY = 0f
    var baseOffsetX = 0f
    var pivotX: Float = 0f
    var pivotY: Float = 0f
    /**
     * When false, setTransform never touches clipRect, so it keeps Rect.Zero.
     */
    var clipEnabled = false


    var scaleX: Float
    var scaleY: Float
    var drawWidth: Float = containerWidth
    // 位移操作参数
    var minStep = 1f
    /**
     * Bounds for currentScale in animate, reset in init to 0.75 and 25 times the initial fit
     * scale.
     */
    var maxStep = 1f

    init {
        // 初始化缩放比例为原始大小
        scaleX = 1f
        scaleY = 1f
    }

    // 实际要画的矩形左上角坐标 右下角坐标
    var posX: Float = 0f // 左上角x
    var posY: Float = 0f
    var currentScale = 1f //显示当前的scale
    var currentRadius = 1f
    var targetRadius = 1f
    var currentScaleY = 1f //实际画的比例
    /**
     * The first init block has already run, so posX is 0 and scaleX is 1 here. currentRight starts
     * as width, and these values only change in setTransform.
     */
    var currentX = posX
    var currentRight = posX + width * scaleX
    var currentY = posY
    var currentBottom = posY + height * scaleY
    var sizeRatio = 1f // 新的框大小和 旧的 的比例
    var alpha = 1f
    var clipRect: Rect? = Rect.Zero

    var centerX = 0f // 按缩放方式对齐后的左上角坐标
    var centerY = 0f

    init {
        // Example: a 200x100 image in a 100x100 container has ratios 2 > 1. CENTER_CROP uses
        // 100/100 = 1, so centerX = (100-200)/2 = -50. CENTER_INSIDE uses 100/200 = 0.5, giving
        // 100x50 with centerY = 25.
        val imageRatio = width / height
        val containerRatio = containerWidth / containerHeight
        when (scaleType) {
            0 -> {
                // CENTER_CROP
                scaleX = if (imageRatio > containerRatio) containerHeight / height else containerWidth / width
                scaleY = scaleX
                centerX = (containerWidth - width * scaleX) / 2f
                centerY = (containerHeight - height * scaleY) / 2f
            }

            1 -> {
                // CENTER_INSIDE
                scaleX = if (imageRatio > containerRatio) containerWidth / width else containerHeight / height
                scaleY = scaleX
                centerX = (containerWidth - width * scaleX) / 2f
                centerY = (containerHeight - height * scaleY) / 2f
            }

            // centerX and centerY stay 0 here.
            2 -> {
                // FIT_XY
                scaleX = containerWidth / width
                scaleY = containerHeight / height
            }

            3 -> {
                // FIT_START
                scaleX = if (imageRatio > containerRatio) containerWidth / width else containerHeight / height
                scaleY = scaleX
                centerX = (containerWidth - width * scaleX) / 2f
                centerY = 0f
            }

            4 -> {
                // FIT_END
                scaleX = if (imageRatio > containerRatio) containerWidth / width else containerHeight / height
                scaleY = scaleX
                centerX = (containerWidth - width * scaleX) / 2f
                centerY = containerHeight - height * scaleY
            }

            5 -> {
                // CENTER
                scaleX = 1f
                scaleY = 1f
                centerX = (containerWidth - width * scaleX) / 2f
                centerY = (containerHeight - height * scaleY) / 2f
            }
        }
        minStep = 0.75f * scaleX
        maxStep = 25f * scaleX

        drawWidth = width * scaleX

        currentScale = scaleX
        currentScaleY = scaleY
        posX = centerX
        posY = centerY
    }


    // 根据 blurredData 和 动画属性 更新 属性
    fun updateFrom(blurredData: BlurLayout) {
        // With the default sizeRatio of 1, this copies the other layout's scale.
        val newAnimScale = blurredData.currentScale / sizeRatio
        val newAnimPosX =
            blurredData.posX - baseOffsetX * newAnimScale -
                    (width * newAnimScale - containerWidth * newAnimScale) / 2
        val newAnimPosY =
            blurredData.posY - baseOffsetY * newAnimScale -
                    (height * newAnimScale - containerHeight * newAnimScale) / 2
        setTransform(newAnimScale, newAnimPosX, newAnimPosY)

    }


    /**
     * 更新变量
     */
    fun setTransform(scale: Float, x: Float, y: Float) {
        currentScale = scale
        currentScaleY = scale
        posX = x
        posY = y
        // 圆角半径随缩放变化

        targetRadius = baseRadius * scale
        currentRadius = targetRadius


        currentX = x
        currentRight = x + width * scale
        currentY = y
        currentBottom = y + height * scale
        if (clipEnabled) {
            // A clip is computed only when the scaled rectangle extends past the container.
            if (x < 0 || currentRight > containerWidth || y < 0 || currentBottom > containerHeight) {
                val w = currentRight - x
                val h = currentBottom - y
                val currentClipLeft = if (x < 0) 0f else x
                val currentClipRight = if (currentRight > containerWidth) containerWidth else currentRight
                val currentClipTop = if (y < 0) 0f else y
                val currentClipBottom = if (currentBottom > containerHeight) containerHeight else currentBottom

                // Maps the visible part into clipWidth/clipHeight units. Example: x = -50, w =
                // 200, container 100. Left is 50/200 = 0.25 and right is 150/200 = 0.75 of
                // clipWidth.
                clipRect = Rect(
                    (currentClipLeft - x) / w * clipWidth,
                    (currentClipTop - y) / h * clipHeight,
                    (currentClipRight - x) / w * clipWidth,
                    (currentClipBottom - y) / h * clipHeight
                )
            } else {
                clipRect = Rect(0f, 0f, clipWidth, clipHeight)
            }
        }

    }

    fun animate(offsetX: Float, offsetY: Float, scale: Float, prePointer: Long) {
        // The requested absolute scale is clamped to [minStep, maxStep].
        val newDist = scale * currentScale
        val newScale = newDist.coerceIn(minStep, maxStep)
        // 目前看 此比例基本等于 scale参数
        val animScale = newScale / currentScale

        // prePointer 为打包的两个 float：高 32 位是 x，低 32 位是 y
        val pointerX = Float.fromBits((prePointer shr 32).toInt())
        val pointerY = Float.fromBits((prePointer and 0xffffffffL).toInt())

        // Keeps the point under the pointer fixed, then adds the pan. Example: pointer 100, posX
        // 0, animScale 2 gives 100 + (0-100)*2 = -100.
        val newPosX = pointerX + (posX - pointerX) * animScale + offsetX
        val newPosY = pointerY + (posY - pointerY) * animScale + offsetY
        setTransform(newScale, newPosX, newPosY)
    }

}
