/*
 * Builds a Compose linear gradient shader on demand; as a function object it holds the gradient's
 * data, and each invoke creates a new clamped shader using the matrix as its local matrix.
 */
package app.shader

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.setFrom

class GradientShaderFactory(
    val startPoint: Long,
    val endPoint: Long,
    val colors: List<Color>,
    val colorStops: List<Float>,
    val matrix: FloatArray
) : () -> Shader {
    /**
     * Each Long holds x in its high 32 bits and y in its low 32 bits as raw float bits.
     */
    override fun invoke(): Shader = LinearGradientShader(
        Offset(Float.fromBits((startPoint shr 32).toInt()), Float.fromBits((startPoint and 0xffffffffL).toInt())),
        Offset(Float.fromBits((endPoint shr 32).toInt()), Float.fromBits((endPoint and 0xffffffffL).toInt())),
        colors, colorStops, TileMode.Clamp
    ).apply { setLocalMatrix(TransformConstants.IDENTITY_MATRIX.apply { setFrom(androidx.compose.ui.graphics.Matrix(matrix)) }) }
}
