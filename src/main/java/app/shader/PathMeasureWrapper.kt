/*
 * Adapts an Android PathMeasure to MeasurablePath. Position and tangent queries come back as
 * packed Compose Offsets, and segment and path calls pass through to the native path.
 */
package app.shader

import android.graphics.PathMeasure
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath

class PathMeasureWrapper(internalPathMeasure: PathMeasure) : MeasurablePath {
    val pathMeasure: PathMeasure = internalPathMeasure

    /**
     * Scratch buffers that getPosTan fills, reused by every position and tangent query.
     */
    val position = FloatArray(2)
    val tangent = FloatArray(2)

    override fun getPosition(distance: Float): Offset {
        if (pathMeasure.getPosTan(distance, position, tangent)) {
            // x goes in the high 32 bits and y in the low 32 bits, as raw float bits.
            return Offset((position[0].toRawBits().toLong() shl 32) or (position[1].toRawBits().toLong() and 0xffffffffL))
        }
        // packed value of an unspecified offset
        return Offset(9205357640488583168L)
    }

    override val length: Float
        get() = pathMeasure.length

    /**
     * The segment is written into the native path behind destination.
     */
    override fun getSegment(startD: Float, stopD: Float, destination: Path, startWithMoveTo: Boolean): Boolean {
        val nativePath = destination.asAndroidPath()
        return pathMeasure.getSegment(startD, stopD, nativePath, startWithMoveTo)
    }

    /**
     * Returns the tangent vector at distance, not the point, packed like getPosition.
     */
    override fun getTangent(distance: Float): Offset {
        if (pathMeasure.getPosTan(distance, position, tangent)) {
            return Offset((tangent[0].toRawBits().toLong() shl 32) or (tangent[1].toRawBits().toLong() and 0xffffffffL))
        }
        // packed value of an unspecified offset
        return Offset(9205357640488583168L)
    }

    /**
     * forceClosed makes the measure treat the path as closed.
     */
    override fun setPath(path: Path?, forceClosed: Boolean) {
        pathMeasure.setPath(path?.asAndroidPath(), forceClosed)
    }
}
