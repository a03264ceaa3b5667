/*
 * Immutable record of one shape's drawing data: its type, fill flag, duration, and five float
 * arrays, each paired with its own stride.
 */
package app.gl

class ShapeSpec(
    shapeType: Int,
    filled: Boolean,
    regionColorArray: FloatArray,
    regionColorStride: Int,
    filledColorArray: FloatArray,
    filledColorStride: Int,
    vertexArray: FloatArray,
    vertexStride: Int,
    textureArray: FloatArray,
    textureStride: Int,
    animArray: FloatArray,
    animationStride: Int,
    duration: Float
) {
    val shapeType: Int = shapeType

    val filled: Boolean = filled

    val regionColorStride: Int = regionColorStride

    /**
     * Arrays are kept as passed, not copied, so later writes by the caller show up in this spec.
     */
    val regionColors: FloatArray = regionColorArray

    val filledColorStride: Int = filledColorStride

    val filledColors: FloatArray = filledColorArray

    val vertexStride: Int = vertexStride

    val vertices: FloatArray = vertexArray

    val textureStride: Int = textureStride

    val textureCoords: FloatArray = textureArray

    val animationStride: Int = animationStride

    val animation: FloatArray = animArray

    val duration: Float = duration
}
