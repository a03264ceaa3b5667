/*
 * Draws a zoomable coloring canvas with OpenGL ES 2.0 in three passes per frame: the base layer
 * through the GlDrawer superclass, the guide layer through shadowRenderer, and a batch of textured
 * digit quads through strokeRenderer. Three transform objects are kept in step by applying each
 * pan, zoom and animation step to all of them: viewTransform, strokeRenderer.numberLayout (only
 * while strokeRenderer.enabled is true) and shadowRenderer.matrixState. Gesture and setter methods
 * store state in volatile fields and call drawNext. draw then advances the cross-fade and any
 * pending pan or zoom animation before uploading uniforms and drawing. onProgramLinked must run
 * before uniforms are valid, and resize supplies the surface size that digit placement depends on.
 */
package app.gl

import android.graphics.Bitmap
import android.opengl.GLES20
import android.os.SystemClock
import androidx.compose.ui.geometry.Rect
import app.bitmap.BitmapColorInfo
import app.bitmap.BitmapColorInfoAdapter
import app.bitmap.RenderMode
import app.coloring.state.ColorType
import app.coloring.state.ShapeType
import app.dispatch4.RunnableDispatcher
import app.errors.IllegalBranchException
import app.gfx.GlHelper
import app.layout.NumberLayout
import app.math.MathUtils
import com.melnelia.framework.AppHolder
import io.bidmachine.IIL11IILi_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.cos

/**
 * 着色画面渲染器，负责：
 * - 绘制主图层、引导层以及数字序号层
 * - 处理平移、缩放以及对应的过渡动画
 * - 支持位图阴影与纯色阴影两种模式
 * @property strokeRenderer 数字序号渲染器
 * @property shadowRenderer 引导层渲染器
 * @property shadowEnabled 是否绘制数字序号层
 */
class SketchRenderer : GlDrawer(false) {
    /**
     * Draws the digit layer; its numberLayout mirrors viewTransform but is only moved or scaled
     * while its enabled flag is true.
     */
    val strokeRenderer = IndexedQuadRenderer()
    /**
     * Its matrixState receives every pan and zoom with no enabled check, and it is drawn right
     * after the base layer.
     */
    val shadowRenderer = GuideRenderer()

    /**
     * When false, draw skips the whole digit pass, including its GL state setup.
     */
    @Volatile var shadowEnabled = true

    /**
     * Runs once per frame. It advances the cross-fade and the pending pan or zoom step, then draws
     * the base, guide and digit layers in that order, so later layers land on top. Each unfinished
     * animation calls drawNext so that another frame follows.
     */
    override fun draw() {
        /* 过渡进度：300ms 内按余弦曲线推进 */
        val transitionStart = animStartTime
        // An animStartTime of -1 means no transition. A value of 0 means a transition was
        // requested but not begun, so the first frame stamps the current time and uses t = 0.
        if (transitionStart >= 0L) {
            val now = SystemClock.elapsedRealtime()
            if (transitionStart == 0L) {
                animStartTime = now
            }
            val t = MathUtils.clamp((now - (if (transitionStart == 0L) now else transitionStart)) / 300.0f, 0.0f, 1.0f)
            // Eases t from [0,1] with (cos((t+1)π)+1)/2: t = 0 gives 0, t = 0.5 gives 0.5, and t =
            // 1 gives 1. onDrawStart uploads the result as transitionProgress.
            animProgress = ((cos((t + 1.0) * Math.PI) / 2.0 + 0.5).toFloat())
            if (t < 1.0f) {
                drawNext()
            } else {
                // At t = 1 the transition is marked idle, so later frames skip this block and
                // animProgress stays at 1.
                animStartTime = -1L
            }
        }

        // Reading the volatile field once keeps this frame on a single animation object even if
        // updateStroke replaces it meanwhile.
        val stroke = pendingStroke
        if (stroke != null) {
            val now = SystemClock.elapsedRealtime()
            // A startTime of 0 marks an animation that has not begun; its clock starts on the
            // first frame that sees it. With a duration of 300 ms, a frame 150 ms later gets t =
            // 0.5.
            if (stroke.startTime == 0L) {
                stroke.startTime = now
            }
            val t = MathUtils.clamp((now - stroke.startTime).toFloat() / stroke.durationMs, 0.0f, 1.0f)
            if (stroke is FloatAnimation) {
                val oldOffsetX = stroke.startValue
                val oldOffsetY = stroke.endValue
                // startValue and endValue hold the total x and y offsets, and progress holds the
                // fraction already applied, so each frame moves only by the difference. Example: a
                // total x offset of 100 with progress 0.2 and t 0.5 moves 30, and the steps add up
                // to 100 at t = 1.
                val dx = (t - stroke.progress) * oldOffsetX
                val dy = (t - stroke.progress) * oldOffsetY
                stroke.progress = t
                viewTransform.translate(dx, dy)
                if (strokeRenderer.enabled) {
                    strokeRenderer.numberLayout.translate(dx, dy)
                }
                shadowRenderer.matrixState.translate(dx, dy)
            } else if (stroke is AnimationParams) {
                val cfg = stroke
                // Each scale and translation here is a base value minus a rate times t. It is
                // recomputed from t on every frame, not accumulated.
                val animScaleX = cfg.originX - cfg.angle * t
                val animScaleY = cfg.originY - cfg.offsetX * t
                val animTransX = cfg.weight - cfg.offsetY * t
                val animTransY = cfg.radius - cfg.spacing * t
                viewTransform.scaleAround(animScaleX, animScaleY, cfg.pivotX, cfg.pivotY, false)
                viewTransform.translate(animTransX, animTransY)
                if (strokeRenderer.enabled) {
                    strokeRenderer.numberLayout.scaleAround(animScaleX, animScaleY, cfg.pivotX, cfg.pivotY, false)
                }
                if (strokeRenderer.enabled) {
                    strokeRenderer.numberLayout.translate(animTransX, animTransY)
                }
                shadowRenderer.matrixState.scaleAround(animScaleX, animScaleY, cfg.pivotX, cfg.pivotY, false)
                shadowRenderer.matrixState.translate(animTransX, animTransY)
                // Refreshes colorStyle and zoomRatio from the new scale, so the uniforms uploaded
                // this frame match it.
                updateScale()
            } else {
                // Any other Animation subtype is rejected.
                throw IllegalBranchException(0)
            }
            if (t < 1.0f) {
                drawNext()
            } else {
                synchronized(this) {
                    // The identity check under the lock clears only the animation this frame just
                    // finished. If updateStroke has already installed a newer one, that one stays
                    // pending.
                    if (pendingStroke === stroke) {
                        pendingStroke = null
                        strokeActive = false
                    }
                }
            }
        }
        super.draw()
        shadowRenderer.draw()
        /* 数字序号层：绘制线稿序号 */
        if (shadowEnabled && strokeRenderer.programId != 0) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            if (strokeRenderer.blendEnabled) {
                GLES20.glEnable(GLES20.GL_BLEND)
                GLES20.glBlendFunc(strokeRenderer.blendSrc, strokeRenderer.blendDst)
            }
            GLES20.glViewport(0, 0, strokeRenderer.viewWidth, strokeRenderer.viewHeight)
            GLES20.glUseProgram(strokeRenderer.programId)
            strokeRenderer.runOnDraw()
            strokeRenderer.bindTextures()
            GLES20.glEnableVertexAttribArray(strokeRenderer.positionLocation)
            GLES20.glEnableVertexAttribArray(strokeRenderer.texCoordLocation)
            // The digit quads use the numberLayout matrix as MVP and an identity texture matrix.
            GLES20.glUniformMatrix4fv(strokeRenderer.mvpLocation, 1, false, strokeRenderer.numberLayout.getMatrix(), 0)
            GLES20.glUniformMatrix4fv(strokeRenderer.texMatrixLocation, 1, false, NumberLayout.identityTexMatrix.value, 0)
            val colorInfo = strokeRenderer.source
            if (colorInfo != null) {
                val layout = strokeRenderer.numberLayout
                // If the layout bounds lie wholly inside the source image, the whole view is
                // visible. Otherwise the bounds are clipped to the source and the clipped edges
                // are mapped proportionally into view coordinates.
                if (layout.bounds.left >= 0.0f && layout.bounds.right <= layout.sourceWidth &&
                    layout.bounds.top >= 0.0f && layout.bounds.bottom <= layout.sourceHeight
                ) {
                    layout.visibleRect = Rect(0.0f, 0.0f, layout.viewWidth, layout.viewHeight)
                } else {
                    val left = layout.bounds.left
                    val right = layout.bounds.right
                    val top = layout.bounds.top
                    val bottom = layout.bounds.bottom
                    val clampedLeft = if (left < 0.0f) 0.0f else left
                    val clampedRight = if (right > layout.sourceWidth) layout.sourceWidth else right
                    val clampedTop = if (top < 0.0f) 0.0f else top
                    val clampedBottom = if (bottom > layout.sourceHeight) layout.sourceHeight else bottom
                    /* 按比例换算出可见区域 */
                    val visibleLeft = (clampedLeft - layout.bounds.left) / (layout.bounds.right - layout.bounds.left) * layout.viewWidth
                    val visibleRight = (clampedRight - layout.bounds.left) / (layout.bounds.right - layout.bounds.left) * layout.viewWidth
                    val visibleTop = (clampedTop - layout.bounds.top) / (layout.bounds.bottom - layout.bounds.top) * layout.viewHeight
                    val visibleBottom = (clampedBottom - layout.bounds.top) / (layout.bounds.bottom - layout.bounds.top) * layout.viewHeight
                    layout.visibleRect = Rect(visibleLeft, visibleTop, visibleRight, visibleBottom)
                }
                val viewRect = layout.visibleRect
                val numberList = colorInfo.itemsInView
                val scale = strokeRenderer.numberLayout.scale
                // The cell cache is rebuilt only when itemsInView returns a different list
                // instance. Because the check compares references, an unchanged list reuses the
                // previous frame's cells.
                if (numberList !== strokeRenderer.entries) {
                    strokeRenderer.entries = numberList
                    if (numberList.isEmpty()) {
                        strokeRenderer.cache = emptyList<GuideCell>()
                    } else {
                        val cache = ArrayList<GuideCell>(numberList.size)
                        for (entry in numberList) {
                            // Entries that are not BitmapColorInfo are skipped and produce no
                            // cell.
                            if (entry is BitmapColorInfo) {
                                val textSize = entry.textSize * 1.1f
                                /* 数字与数字之间的宽度 */
                                val spacing = 0.6f * textSize
                                // lazyBitmap.value is read as the list of digit values shown for
                                // this entry.
                                val numbers = entry.lazyBitmap.value as List<*>
                                val blockWidth = numbers.size * spacing
                                val x = entry.centerX - (blockWidth / 2.0f)
                                val y = entry.centerY - (textSize / 2)
                                cache.add(GuideCell(x, x + blockWidth, x + spacing / 2.0f, entry.centerY, y, y + textSize, textSize, numbers))
                            }
                        }
                        strokeRenderer.cache = cache
                    }
                }
                val batchIterator = (strokeRenderer.cache as List<*>).iterator()
                var quadCount = 0
                while (batchIterator.hasNext()) {
                    val cell = batchIterator.next() as GuideCell
                    val cellScale = cell.alpha
                    // A cell is drawn when the overall scale exceeds digitWidth minus 0.5, or when
                    // its text size times the scale reaches digitHeight, which resize sets.
                    if (scale > strokeRenderer.digitWidth - 0.5f || cellScale * scale >= strokeRenderer.digitHeight) {
                        val psX = cell.centerX
                        val psU = cell.u
                        val neY = cell.centerY
                        val neV = cell.v
                        // Overlap test against the visible rect. centerX and centerY are compared
                        // as the cell's left and right edges, u and v as its top and bottom, and
                        // cells entirely outside are skipped.
                        if (psX < viewRect.right && viewRect.left < neY && psU < viewRect.bottom && viewRect.top < neV) {
                            /* 在可视范围内的数字 */
                            val digitList = cell.numbers
                            val digitLen = digitList.size
                            var digitIdx = 0
                            while (digitIdx < digitLen) {
                                // The vertex and texture buffers hold up to 100 quads of 8 floats
                                // each. When they are full they are drawn and refilled from index
                                // 0.
                                if (quadCount >= 100) {
                                    strokeRenderer.drawQuads(quadCount)
                                    quadCount = 0
                                }
                                val digit = (digitList[digitIdx] as Number).toInt()
                                // The digit texture is read as a 5 × 2 grid: digits 0–4 in the v
                                // range 0–0.5 and digits 5–9 in 0.5–1, each 0.2 wide in u.
                                // Example: 7 gives column 2, so u 0.4–0.6 and v 0.5–1.0.
                                val texStartX = if (digit > 4) (digit - 5).toFloat() else digit.toFloat()
                                val texEndX = 0.2f * texStartX
                                val texEndX2 = 0.2f + texEndX
                                val texStartY = if (digit > 4) 0.5f else 0.0f
                                val texEndY = texStartY + 0.5f
                                val bufIdx = quadCount * 8
                                // The four corners are written in the same order as the vertex
                                // corners below, so each texture corner lines up with its vertex.
                                strokeRenderer.texBuffer.put(bufIdx, texEndX)
                                strokeRenderer.texBuffer.put(bufIdx + 1, texEndY)
                                strokeRenderer.texBuffer.put(bufIdx + 2, texEndX2)
                                strokeRenderer.texBuffer.put(bufIdx + 3, texEndY)
                                strokeRenderer.texBuffer.put(bufIdx + 4, texEndX)
                                strokeRenderer.texBuffer.put(bufIdx + 5, texStartY)
                                strokeRenderer.texBuffer.put(bufIdx + 6, texEndX2)
                                strokeRenderer.texBuffer.put(bufIdx + 7, texStartY)
                                val baseX = cell.width
                                val cellSize = cell.alpha
                                val charStep = cellSize * 0.6f
                                // Digit i is centered at the row's base x plus i times 0.6 of the
                                // text size. Each quad is 0.6 of the text size wide and one text
                                // size tall.
                                val charX = digitIdx * charStep + baseX
                                val cellCenterY = cell.height
                                val halfW = charStep / 2.0f
                                val halfH = cellSize / 2.0f
                                val screenW = strokeRenderer.surfaceWidth.toFloat()
                                val screenH = strokeRenderer.surfaceHeight.toFloat()
                                val topY = 1.0f - (cellCenterY - halfH) / screenH
                                // Pixel coordinates with y pointing down are converted to clip
                                // space: x maps to x / screenW * 2 - 1 and y to (1 - y / screenH)
                                // * 2 - 1. Example: screenW 1000 and x 250 give -0.5.
                                val x0 = (charX - halfW) / screenW * 2.0f + -1.0f
                                strokeRenderer.vertexBuffer.put(bufIdx, x0)
                                val y0 = (1.0f - (cellCenterY + halfH) / screenH) * 2.0f + -1.0f
                                strokeRenderer.vertexBuffer.put(bufIdx + 1, y0)
                                val x1 = (charX + halfW) / screenW * 2.0f + -1.0f
                                strokeRenderer.vertexBuffer.put(bufIdx + 2, x1)
                                strokeRenderer.vertexBuffer.put(bufIdx + 3, y0)
                                strokeRenderer.vertexBuffer.put(bufIdx + 4, x0)
                                val y1 = topY * 2.0f + -1.0f
                                strokeRenderer.vertexBuffer.put(bufIdx + 5, y1)
                                strokeRenderer.vertexBuffer.put(bufIdx + 6, x1)
                                strokeRenderer.vertexBuffer.put(bufIdx + 7, y1)
                                quadCount++
                                digitIdx++
                            }
                        }
                    }
                }
                // Draws the partly filled last batch.
                if (quadCount > 0) {
                    strokeRenderer.drawQuads(quadCount)
                }
            }
            // Restores GL state so the next pass starts with blending off, the attributes
            // disabled, no texture bound and no program in use.
            if (strokeRenderer.blendEnabled) {
                GLES20.glDisable(GLES20.GL_BLEND)
            }
            GLES20.glDisableVertexAttribArray(strokeRenderer.positionLocation)
            GLES20.glDisableVertexAttribArray(strokeRenderer.texCoordLocation)
            strokeRenderer.unbindTextures()
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            GLES20.glUseProgram(0)
        }
    }

    /**
     * 以视图中心为轴按 zoomStep 缩放回初始比例
     * @param durationMs 动画参数中的时长
     * @param animated 为 true 时以过渡动画完成
     */
    fun updateStroke(
        durationMs: Long,
        animated: Boolean,
    ) {
        // When animated, builds an AnimationParams from the current scale, pivotX, content size
        // and view center, and leaves it for draw to play out. Otherwise all three transforms are
        // scaled at once by zoomStep about the view center.
        if (animated) {
            strokeActive = true
            val halfWidth = viewWidth / 2f
            val halfHeight = viewHeight / 2f
            val next = AnimationParams(
                durationMs,
                viewTransform.scale,
                viewTransform.pivotX,
                viewTransform.scale - zoomStep,
                viewTransform.pivotX - zoomStep,
                viewTransform.contentWidth,
                viewTransform.contentHeight,
                viewTransform.contentWidth,
                viewTransform.contentHeight,
                halfWidth,
                halfHeight,
            )
            // Uses the same lock draw holds when it clears a finished animation, so this
            // replacement cannot be cleared by mistake.
            synchronized(this) {
                strokeActive = true
                pendingStroke = next
            }
            drawNext()
        } else {
            val scaleX = zoomStep
            val scaleY = zoomStep
            val pivotX = viewWidth / 2f
            val pivotY = viewHeight / 2f
            // The immediate path scales by zoomStep, 0.9 by default, about the center of the view.
            viewTransform.scaleAround(scaleX, scaleY, pivotX, pivotY, true)
            if (strokeRenderer.enabled) {
                strokeRenderer.numberLayout.scaleAround(
                    zoomStep,
                    zoomStep,
                    viewWidth / 2f,
                    viewHeight / 2f,
                    true,
                )
            }
            shadowRenderer.matrixState.scaleAround(zoomStep, zoomStep, viewWidth / 2f, viewHeight / 2f, true)
        }
        drawNext()
    }

    /**
     * Uploads the per-frame uniforms from the volatile state fields. The shadow uniform depends on
     * renderMode: the tile factor in Bitmap mode, colorRgba otherwise.
     */
    override fun onDrawStart() {
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, viewTransform.getMatrix(), 0)
        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, NumberLayout.identityTexMatrix.value, 0)
        GLES20.glUniform1i(colorTypeLocation, shapeType.code())
        GLES20.glUniform1i(sketchTypeLocation, colorType.code)
        GLES20.glUniform1i(smoothLineLocation, colorStyle)
        GLES20.glUniform1f(scaleFactorLocation, zoomRatio)
        GLES20.glUniform1f(curGroupLocation, strokeProgress)
        GLES20.glUniform1f(transitionLocation, animProgress)
        GLES20.glUniform1i(shadowModeLocation, renderMode.code)
        if (renderMode == AdViewHolder.Bitmap) {
            tmpScale[0] = scaleX
            tmpScale[1] = scaleY
            // tmpScale is reused as scratch space so no array is allocated per frame.
            GLES20.glUniform2fv(tileFactorLocation, 1, tmpScale, 0)
        } else {
            GLES20.glUniform4fv(shadowColorLocation, 1, colorRgba, 0)
        }
    }

    /**
     * 切换为纯色阴影，颜色写入 colorRgba
     */
    fun setColorMode(color: Long) {
        // GlHelper.fillColor writes the color into colorRgba, which onDrawStart uploads once
        // renderMode is Color.
        renderMode = AdViewHolder.Color
        pendingBitmap = null
        GlHelper.fillColor(color, colorRgba)
        drawNext()
    }

    /**
     * 设置着色数据，并同步到数字序号层与引导层
     * @param colorInfo 着色数据
     */
    fun setColoringData(colorInfo: BitmapColorInfoAdapter) {
        shapeType = colorInfo.shape
        colorType = colorInfo.colorType
        // The same adapter feeds both the digit layer and the guide layer.
        strokeRenderer.source = colorInfo
        shadowRenderer.guideModel = colorInfo
        shadowRenderer.colorMode = colorInfo.shape
        // Resets the guide layer's group and selection so nothing from the previous data carries
        // over.
        shadowRenderer.lastGroup = null
        shadowRenderer.selectedItems = emptyList()
        drawNext()
    }

    /**
     * 设置阴影位图，回放模式或位图为空时忽略
     * @param bmp 阴影位图
     */
    fun setBitmap(bmp: Bitmap?) {
        // Ignored in Replay display mode and for null bitmaps. Otherwise bitmapReady is reset and
        // the bitmap is handed on through queueOnDraw.
        if (displayMode != RenderMode.Replay && bmp != null) {
            renderMode = AdViewHolder.Bitmap
            bitmapReady.set(false)
            pendingBitmap = bmp
            queueOnDraw(RunnableDispatcher(this, 4))
        }
    }

    override fun onProgramLinked() {
        val viewWidth = viewWidth.toFloat()
        val height = viewHeight.toFloat()
        // The view size is taken as the source size, and both child renderers are set up with the
        // same dimensions.
        viewTransform.sourceWidth = viewWidth
        viewTransform.sourceHeight = height
        viewTransform.recalcBounds()
        strokeRenderer.setupProgram(viewWidth.toInt(), height.toInt())
        shadowRenderer.setupProgram(viewWidth.toInt(), height.toInt())
        // Each name must match a uniform in the loaded shaders. In standard GL a missing name
        // returns -1, and uniform calls with location -1 are ignored.
        mvpMatrixLocation = GLES20.glGetUniformLocation(programId, "uMVPMatrix")
        texMatrixLocation = GLES20.glGetUniformLocation(programId, "uTexMatrix")
        tileFactorLocation = GLES20.glGetUniformLocation(programId, "shadowTileFactor")
        shadowColorLocation = GLES20.glGetUniformLocation(programId, "shadowColor")
        colorTypeLocation = GLES20.glGetUniformLocation(programId, "colorType")
        sketchTypeLocation = GLES20.glGetUniformLocation(programId, "sketchType")
        smoothLineLocation = GLES20.glGetUniformLocation(programId, "smoothLine")
        scaleFactorLocation = GLES20.glGetUniformLocation(programId, "scaleFactor")
        curGroupLocation = GLES20.glGetUniformLocation(programId, "curGroup")
        transitionLocation = GLES20.glGetUniformLocation(programId, "transitionProgress")
        shadowModeLocation = GLES20.glGetUniformLocation(programId, "shadowMode")
    }

    /**
     * 以 (pivotX, pivotY) 为中心缩放。
     * 已达到缩放上限或下限时，对应方向不再继续缩放
     * @param scaleX 水平缩放系数
     * @param scaleY 垂直缩放系数
     */
    fun moveBy(
        scaleX: Float,
        scaleY: Float,
        pivotX: Float,
        pivotY: Float,
    ) {
        var dx = scaleX
        var dy = scaleY
        var currentScaleX = 0f
        var currentScaleY = 0f
        // Entries 0 and 4 of the matrix values are read as the current x and y scale, under a lock
        // on the matrix object.
        synchronized(viewTransform.matrix) {
            viewTransform.matrix.getValues(viewTransform.matrixValues)
            currentScaleX = viewTransform.matrixValues[0]
            viewTransform.scaleValues[0] = currentScaleX
            currentScaleY = viewTransform.matrixValues[4]
            viewTransform.scaleValues[1] = currentScaleY
        }
        // A factor that would push past zoomMax or below zoomMin is replaced with 1, which freezes
        // that axis. Example: at scale 15 a factor of 1.2 becomes 1, while a factor of 0.8 still
        // applies.
        if ((dx > 1.0f && currentScaleX >= zoomMax) || (dx < 1.0f && currentScaleX <= zoomMin)) {
            dx = 1.0f
        }
        if ((dy > 1.0f && currentScaleY >= zoomMax) || (dy < 1.0f && currentScaleY <= zoomMin)) {
            dy = 1.0f
        }
        if (IIL11IILi_2.I1iIIilLII1ii(dx - 1.0f) && IIL11IILi_2.I1iIIilLII1ii(dy - 1.0f)) {
            return
        }
        // Applies the same factors and pivot to all three transforms, then refreshes the
        // scale-derived uniforms.
        viewTransform.transform(dx, dy, pivotX, pivotY)
        if (strokeRenderer.enabled) {
            strokeRenderer.numberLayout.transform(dx, dy, pivotX, pivotY)
        }
        shadowRenderer.matrixState.transform(dx, dy, pivotX, pivotY)
        updateScale()
    }

    /**
     * colorStyle becomes 1 once the scale exceeds minScale. zoomRatio is max(scale, 1) / zoomMax,
     * clamped to [0,1]. Example: scale 3 with zoomMax 15 gives 0.2, and scale 0.8 gives 1/15.
     */
    fun updateScale() {
        val scale = viewTransform.scale
        colorStyle = if (scale > this.minScale) 1 else 0
        this.zoomRatio = MathUtils.clamp((if (scale < 1.0f) 1.0f else scale) / this.zoomMax, 0.0f, 1.0f)
    }

    /**
     * 平移画布
     * 内容移动到边界附近时，移动距离减半
     * @param scrollX 水平移动距离（取反后使用）
     * @param scrollY 垂直移动距离
     */
    fun panBy(
        scrollX: Float,
        scrollY: Float,
    ) {
        var scrollX = scrollX
        var scrollY = scrollY
        // The horizontal distance is negated before use; the vertical one is not.
        scrollX = -scrollX
        val bounds = viewTransform.bounds
        val viewportTop = viewWidth
        val viewportBottom = viewHeight
        // The margin is centerX times the smaller of the two view dimensions. Example: a 1000 ×
        // 2000 view gives 500. A move is halved when the content's far edge is already within that
        // margin and the move goes further in the same direction.
        val bottomBound = this.centerX * (if (viewportTop > viewportBottom) viewportBottom else viewportTop)
        if (bounds.right <= bottomBound && scrollX < 0.0f) {
            scrollX /= 2.0f
        }
        if (bounds.left >= viewportTop - bottomBound && scrollX > 0.0f) {
            scrollX /= 2.0f
        }
        // The same rule applies vertically, with the margin built from centerY.
        val leftBound = this.centerY * (if (viewportTop > viewportBottom) viewportBottom else viewportTop)
        if (bounds.bottom <= leftBound && scrollY > 0.0f) {
            scrollY /= 2.0f
        }
        if (bounds.top >= viewportBottom - leftBound && scrollY < 0.0f) {
            scrollY /= 2.0f
        }
        viewTransform.translate(scrollX, scrollY)
        if (strokeRenderer.enabled) {
            strokeRenderer.numberLayout.translate(scrollX, scrollY)
        }
        shadowRenderer.matrixState.translate(scrollX, scrollY)
    }

    /**
     * 更新绘制表面尺寸，并同步各图层的变换
     * @param width 表面宽度
     * @param height 表面高度
     */
    fun resize(width: Int, height: Int) {
        // Stores the surface size, which the digit pass uses when converting to clip space.
        this.surfaceWidth = width
        this.surfaceHeight = height
        val viewWidth = viewWidth.toFloat()
        val viewHeight = viewHeight.toFloat()
        val surfaceWidth = width.toFloat()
        val surfaceHeight = height.toFloat()
        val viewportAspectRatio = (viewWidth / viewHeight)
        val surfaceAspectRatio = (surfaceWidth / surfaceHeight)
        // minScale is 0.5 plus the surface-to-view ratio along the axis that limits the fit.
        // Example: a 1000 × 1000 view on a 1080 × 1920 surface has view aspect 1 > 0.5625, so
        // minScale = 0.5 + 1.92 = 2.42.
        if (viewportAspectRatio > surfaceAspectRatio) {
            this.minScale = (0.5f + (surfaceHeight / viewHeight))
        } else {
            this.minScale = (0.5f + (surfaceWidth / viewWidth))
        }
        viewTransform.viewWidth = surfaceWidth
        viewTransform.viewHeight = surfaceHeight
        viewTransform.recalcBounds()
        viewTransform.recalcMatrix()
        if (strokeRenderer.enabled) {
            strokeRenderer.surfaceWidth = width
            strokeRenderer.surfaceHeight = height
            strokeRenderer.numberLayout.viewWidth = surfaceWidth
            strokeRenderer.numberLayout.viewHeight = surfaceHeight
            strokeRenderer.numberLayout.recalcBounds()
            strokeRenderer.numberLayout.recalcMatrix()
            // digitHeight and spacing are 12 dp and 32 dp rounded to whole pixels, then divided by
            // scaleRatio. Example: density 3, a smallest strokeRenderer dimension of 1000 and a
            // largest surface dimension of 2000 give a ratio of 0.5, so 36 px becomes 72.
            val density = AppHolder.application.getResources().getDisplayMetrics().density
            val scaleRatio = Math.min(strokeRenderer.viewWidth, strokeRenderer.viewHeight).toFloat() / Math.max(width, height).toFloat()
            strokeRenderer.digitHeight = (((12.0f * density) + 0.5f).toInt() / scaleRatio).toFloat()
            strokeRenderer.spacing = (((32.0f * density) + 0.5f).toInt() / scaleRatio).toFloat()
        }
        // The guide layer is resized the same way, with no enabled check.
        shadowRenderer.surfaceWidth = width
        shadowRenderer.surfaceHeight = height
        shadowRenderer.matrixState.viewWidth = surfaceWidth
        shadowRenderer.matrixState.viewHeight = surfaceHeight
        shadowRenderer.matrixState.recalcBounds()
        shadowRenderer.matrixState.recalcMatrix()
    }

    /**
     * 记录传入的参数并交给基类，
     * 随后按位图尺寸重新计算阴影平铺系数
     */
    fun setViewport(leftOffset: Int, inputWidth: Int, viewWidth: Int, extraTexture: Int) {
        surfaceLeft = leftOffset
        this.inputWidth = inputWidth
        this.viewWidth2 = viewWidth
        this.extraTexture = extraTexture
        // The parameters are stored in this class's own fields before being passed on to
        // setSurface.
        super.setSurface(leftOffset, inputWidth, viewWidth)
        val existingTexture = this.extraTexture
        if (existingTexture != 0) {
            deleteTexture(existingTexture)
        }
        val cloneSrc = textureId
        if (cloneSrc != 0) {
            deleteTexture(cloneSrc)
        }
        // The tile factor is the surface size divided by the bitmap size on each axis. Example: a
        // surface width of 1080 over a bitmap width of 540 gives 2. If either bitmap dimension is
        // not positive, the previous factors are kept.
        val bmpW = bitmapWidth
        if (bmpW > 0) {
            val bmpH = bitmapHeight
            if (bmpH > 0) {
                scaleX = surfaceWidth.toFloat() / bmpW.toFloat()
                scaleY = surfaceHeight.toFloat() / bmpH.toFloat()
            }
        }
    }

    /**
     * 释放资源
     */
    override fun onRelease() {
        // Releases the two child renderers owned by this class.
        strokeRenderer.release()
        shadowRenderer.release()
    }

    /**
     * These volatile fields are written by the setters and read in onDrawStart.
     */
    @Volatile var shapeType = ShapeType.Normal
    @Volatile var colorType = ColorType.Mono
    @Volatile var colorStyle = 0
    @Volatile var zoomRatio = 1.0f

    val viewTransform = NumberLayout()
    /**
     * Starts at 2.0 and is replaced on each resize call.
     */
    var minScale = 2.0f
    var textureId: Int = 0
    var viewWidth2 = 0
    val tmpScale = FloatArray(2)
    var scaleX = 1.0f
    var scaleY = 1.0f
    /**
     * Defaults to opaque mid-gray until setColorMode writes a color.
     */
    val colorRgba = floatArrayOf(0.5f, 0.5f, 0.5f, 1.0f)

    /**
     * The pan or zoom animation that draw plays out; it is cleared by draw when it finishes.
     */
    @Volatile var pendingStroke: Animation? = null
    @Volatile var strokeActive = false
    /**
     * Uploaded as the curGroup uniform; this class never writes it.
     */
    @Volatile var strokeProgress = 0.0f
    /**
     * A value of 1 means no cross-fade is in progress.
     */
    @Volatile var animProgress = 1.0f
    @Volatile var animStartTime = -1L

    /**
     * zoomStep is the factor updateStroke uses; zoomMin and zoomMax bound the scale that moveBy
     * permits.
     */
    var zoomStep = 0.9f
    var zoomMin = 0.7500f
    var zoomMax = 15.0f
    /**
     * These are fractions of the smaller view dimension used as panBy's damping margin, not
     * coordinates.
     */
    val centerX = 0.5f
    val centerY = 0.5f

    var surfaceLeft = 0
    var inputWidth = 0
    var extraTexture = 0

    /**
     * A zero in either dimension leaves the shadow tile factors unchanged in setViewport.
     */
    var bitmapWidth = 0
    var bitmapHeight = 0

    /**
     * Selects which shadow uniform onDrawStart uploads: the tile factor for Bitmap, colorRgba for
     * Color.
     */
    var renderMode = AdViewHolder.Bitmap
    @Volatile var displayMode = RenderMode.Coloring
    @Volatile var pendingBitmap: Bitmap? = null
    val bitmapReady = AtomicBoolean(false)

    /**
     * These hold -1 until onProgramLinked queries them.
     */
    var mvpMatrixLocation = -1
    var texMatrixLocation = -1
    var tileFactorLocation = -1
    var shadowColorLocation = -1
    var shadowModeLocation = -1

    var colorTypeLocation = -1
    var sketchTypeLocation = -1
    var smoothLineLocation = -1
    var scaleFactorLocation = -1
    var curGroupLocation = -1
    var transitionLocation = -1

    init {
        // Blending with GL_ONE and GL_ONE_MINUS_SRC_ALPHA expects shader output with premultiplied
        // alpha.
        blendEnabled = true
        blendSrc = GLES20.GL_ONE
        blendDst = GLES20.GL_ONE_MINUS_SRC_ALPHA

        viewTransform.pixelScale = 1

        // The shaders are loaded by asset path; the uniform names queried in onProgramLinked must
        // exist in them.
        loadVertexShader("render/vertex_mat.glsl")
        loadFragmentShader("render/final_frag.glsl")
    }
}
