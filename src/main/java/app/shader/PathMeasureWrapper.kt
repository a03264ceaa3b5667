package app.shader

import android.graphics.PathMeasure
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath

class PathMeasureWrapper(internalPathMeasure: PathMeasure) : MeasurablePath {
    val pathMeasure: PathMeasure = internalPathMeasure

    val position = FloatArray(2)
    val tangent = FloatArray(2)

    /**
     * PathMeasure pins distance to the range 0..length. The result is packed with x bits high and
     * y bits low.
     */
    override fun getPointAt(distance: Float): Long {
        if (pathMeasure.getPosTan(distance, position, tangent)) {
            return (position[0].toRawBits().toLong() shl 32) or (position[1].toRawBits().toLong() and 0xffffffffL)
        }
        // packed value of an unspecified offset
        return 9205357640488583168L
    }

    override fun getLength(): Float {
        return pathMeasure.length
    }

    /**
     * true starts the segment with a move, so it begins a new contour in destination.
     */
    override fun getSegment(startD: Float, stopD: Float, destination: Path): Boolean {
        val nativePath = destination.asAndroidPath()
        return pathMeasure.getSegment(startD, stopD, nativePath, true)
    }

    /**
     * Returns the tangent vector at distance, not the point, packed like getPointAt.
     */
    override fun getPosition(distance: Float): Long {
        if (pathMeasure.getPosTan(distance, position, tangent)) {
            return (tangent[0].toRawBits().toLong() shl 32) or (tangent[1].toRawBits().toLong() and 0xffffffffL)
        }
        // packed value of an unspecified offset
        return 9205357640488583168L
    }

    override fun setPath(path: Path?) {
        // false keeps open contours unclosed when measuring. Passing null clears the path.
        pathMeasure.setPath(path?.asAndroidPath(), false)
    }
}
