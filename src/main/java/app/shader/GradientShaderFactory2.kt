/*
 * Each invocation builds a new clamped radial-gradient shader from the stored center, radius,
 * colors and stops. It then sets the shader's local matrix from the stored float array.
 */
package app.shader

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.TileMode
import app.graphics.MatrixConversions

/**
 * 创建 Gradient 组装 Shader 的 factory
 */
class GradientShaderFactory2(
    val center: Offset,
    val radius: Float,
    val colors: List<Color>,
    val colorStops: List<Float>,
    val matrix: FloatArray
) : () -> Shader {
    
    override fun invoke(): Shader {
        val shader = RadialGradientShader(
            center = center,
            radius = radius,
            colors = colors,
            colorStops = colorStops,
            tileMode = TileMode.Clamp
        )
        
        // 共享的 Matrix 每次按传入的矩阵重新赋值
        shader.setLocalMatrix(ShaderMatrices.tmpMatrix.also {
            // setFrom fills the shared matrix inside also, so setLocalMatrix receives that same
            // object already holding this factory's values.
            MatrixConversions.setFrom(it, matrix)
        })
        return shader
    }
}
