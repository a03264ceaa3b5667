/*
 * Appends a Compose path to an Android path after transforming it by a matrix given as a float
 * array.
 */
package app.shader

import android.graphics.Matrix
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.setFrom

object PathUtils {
    /**
     * One shared Matrix, reset and refilled on each addPath call.
     */
    val scratchMatrix: Matrix = Matrix()

    fun addPath(target: AndroidPath, path: Path, matrix: FloatArray) {
        target.asAndroidPath().apply {
            val path2 = path.asAndroidPath()
            val transform = scratchMatrix.also {
                it.reset()
                it.setFrom(androidx.compose.ui.graphics.Matrix(matrix))
            }
            addPath(path2, transform)
        }
    }
}
