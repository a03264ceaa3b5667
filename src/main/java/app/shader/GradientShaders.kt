/*
 * Turns animated gradient data into an Android shader for the current animation state.
 * createGradientShader samples the start point, end point and gradient colors at that state, then
 * builds either a linear or a radial gradient. It computes a hash from the matrix, the colors and
 * the geometry, and passes that hash and a shader factory to cache.iILLIILii, returning its
 * result.
 */
package app.shader

import android.graphics.Shader
import app.animation.AnimatedPoint
import app.gradient.GradientColors
import app.gradient.GradientValue
import app.hash.HashHelpers
import app.lottie.AnimationState2
import compottie.assets.ProviderFactory

object GradientShaders {

    /**
     * Created from ProviderFactory(15), only on first access.
     */
    val shaderCache: Lazy<Any?> = lazy(ProviderFactory(15))

    fun createGradientShader(
        gradientType: Byte,
        startPoint: AnimatedPoint,
        endPoint: AnimatedPoint,
        colors: GradientColors,
        state: AnimationState2,
        matrix: FloatArray,
        cache: com.android.billingclient.api.iIlIi1LIli
    ): Shader {
        val size = startPoint.offsetAt(state)
        val size2 = endPoint.offsetAt(state)
        val builder = colors.animator
        // The color count is written into the animator before it is sampled, so the sample below
        // uses it.
        builder.colorCount = colors.colorCount

        val gradient = builder.valueAt(state) as GradientValue

        // 1 = linear gradient, anything else = radial gradient
        if (gradientType.toInt() == 1) {
            val startX = Float.fromBits((size shr 32).toInt())
            val startY = Float.fromBits((size and 0xffffffffL).toInt())
            // Repacks the point with x in the high 32 bits and y in the low 32 bits, the layout
            // GradientShaderFactory reads.
            val start = (startX.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)

            val endX = Float.fromBits((size2 shr 32).toInt())
            val endY = Float.fromBits((size2 and 0xffffffffL).toInt())
            val end = (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)

            // The matrix hash is added to a hash chained from the colors and both points, so all
            // of them feed the key.
            val hash = java.util.Arrays.hashCode(matrix) + HashHelpers.hashInt(
                0,
                androidx.compose.runtime.snapshots.ILill1111LIIi.iilLiILi(
                    gradient.colors,
                    HashHelpers.hashLong(start.hashCode() * 31, 31, end),
                    31
                ),
                31
            )

            return cache.iILLIILii(
                hash,
                true,
                GradientShaderFactory(
                    start,
                    end,
                    gradient.colors,
                    gradient.colorStops,
                    matrix
                )
            )
        }

        // In the radial case the start point is the center, and the end point only sets the
        // radius.
        val startX = Float.fromBits((size shr 32).toInt())
        val startY = Float.fromBits((size and 0xffffffffL).toInt())
        val deltaX = Float.fromBits((size2 shr 32).toInt()) - startX
        val deltaY = Float.fromBits((size2 and 0xffffffffL).toInt()) - startY

        // The radius is the straight distance from start to end: start (10, 10) and end (13, 14)
        // give deltas 3 and 4, so the radius is 5.
        val radius: Float = Math.hypot(deltaX.toDouble(), deltaY.toDouble()).toFloat()

        val center = androidx.compose.ui.geometry.Offset(startX, startY)

        val hash = java.util.Arrays.hashCode(matrix) + HashHelpers.hashInt(
            0,
            androidx.compose.runtime.snapshots.ILill1111LIIi.iilLiILi(
                gradient.colors,
                HashHelpers.hashFloat(radius, center.hashCode() * 31, 31),
                31
            ),
            31
        )

        return cache.iILLIILii(
            hash,
            false,
            GradientShaderFactory2(
                center,
                radius,
                gradient.colors,
                gradient.colorStops,
                matrix
            )
        )
    }
}
