/*
 * Holds the shape, gradient, stroke and color settings behind a GradientDrawable, so drawables can
 * be rebuilt from it. One constructor starts from an orientation and plain int colors, and the
 * other copies an existing state. The opacity flags are derived values. They are refreshed only
 * when updateFlags runs, so callers must run it again after changing colors, gradientRadiusValue
 * or cornerRadii.
 */
package io.bidmachine.util.gradient

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build

internal class GradientState : Drawable.ConstantState {

    var shapeType: Int = -1
    var width: Int = -1
    var height: Int = -1
    var radiusX: Int = -1
    var radiusY: Int = -1
    var dashWidth: Float = 3.0f
    var dashGap: Float = 9.0f
    var changingConfigs: Int = 0
    var alpha: Int = 0
    var gradientRadiusValue: Float = 0f
    var centerX: Float = 0.5f
    var centerY: Float = 0.5f
    var gradientRadius: Float = 0.5f
    var useLevel: Boolean = false
    var stateValue: Int = 0
    var isOpaque: Boolean = false
    var hasTranslucency: Boolean = false
    val orientation: GradientOrientation
    var solidColor: ColorStateList? = null
    var tint: ColorStateList? = null
    var strokeColor: ColorStateList? = null
    var colors: Array<ColorStateList?>? = null
    var positions: FloatArray? = null
    var cornerRadii: FloatArray? = null
    var padding: Rect? = null
    /**
     * BlendMode exists only from API 29 (Q), so older devices keep null here.
     */
    var blendMode: BlendMode? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) BlendMode.SRC_IN else null

    constructor(orientation: GradientOrientation, colors: IntArray?) {
        this.orientation = orientation
        if (colors != null) {
            // Each int becomes a single-state ColorStateList, whose defaultColor is that int.
            this.colors = Array<ColorStateList?>(colors.size) { index ->
                ColorStateList.valueOf(colors[index])
            }
        } else {
            this.colors = null
        }
        solidColor = null
        // Runs last because it reads colors and solidColor.
        updateFlags()
    }

    /**
     * The arrays and padding are copied, so editing the copy's positions or corners leaves the
     * original alone. The ColorStateList objects, including the array entries, are shared by
     * reference. The flags are copied, not recomputed.
     */
    constructor(originalGradientState: GradientState) {
        changingConfigs = originalGradientState.changingConfigs
        alpha = originalGradientState.alpha
        orientation = originalGradientState.orientation
        solidColor = originalGradientState.solidColor
        tint = originalGradientState.tint
        colors = originalGradientState.colors?.clone()
        positions = originalGradientState.positions?.clone()
        shapeType = originalGradientState.shapeType
        gradientRadiusValue = originalGradientState.gradientRadiusValue
        cornerRadii = originalGradientState.cornerRadii?.clone()
        padding = originalGradientState.padding?.let { Rect(it) }
        width = originalGradientState.width
        height = originalGradientState.height
        dashWidth = originalGradientState.dashWidth
        dashGap = originalGradientState.dashGap
        radiusX = originalGradientState.radiusX
        radiusY = originalGradientState.radiusY
        useLevel = originalGradientState.useLevel
        centerX = originalGradientState.centerX
        centerY = originalGradientState.centerY
        gradientRadius = originalGradientState.gradientRadius
        stateValue = originalGradientState.stateValue
        isOpaque = originalGradientState.isOpaque
        hasTranslucency = originalGradientState.hasTranslucency
        strokeColor = originalGradientState.strokeColor
        blendMode = originalGradientState.blendMode
    }

    /**
     * The own mask is merged with those of tint, solid and stroke colors, and a null contributes
     * 0. The entries of colors are not included.
     */
    override fun getChangingConfigurations(): Int {
        return changingConfigs or (
                tint?.changingConfigurations
                    ?: 0
                ) or (
                solidColor?.changingConfigurations
                    ?: 0
                ) or (
                strokeColor?.changingConfigurations
                    ?: 0
                )
    }

    // Recomputes the opacity flags from the colors, the gradient radius and the corner radii.
    fun updateFlags() {
        // Both flags are cleared first, so they stay false when neither colors nor solidColor is
        // set.
        isOpaque = false
        hasTranslucency = false
        val colors = colors
        if (colors != null || solidColor != null) {
            // ushr 24 takes the alpha byte. For example, 0x80FF0000 gives 128, which is not 255,
            // so the gradient counts as translucent. With colors null but solidColor set, this is
            // null, and the next check still passes.
            val translucent = colors?.any { color ->
                color != null && (color.defaultColor ushr 24) != 255
            }
            if (translucent != true) {
                hasTranslucency = true
                // Opacity also needs no gradient radius and no corner radii. For example,
                // gradientRadiusValue 4f gives false.
                isOpaque = gradientRadiusValue <= 0.0f && cornerRadii == null
            }
        }
    }

    override fun newDrawable(): Drawable {
        // The drawable is built on this state object itself, not on a copy.
        return GradientDrawable(this)
    }
}
