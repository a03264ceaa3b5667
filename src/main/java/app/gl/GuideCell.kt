/*
 * Immutable holder for one cell's centre, size, texture coordinates, alpha and number list.
 */
package app.gl

class GuideCell(
    val centerX: Float,
    val centerY: Float,
    val width: Float,
    val height: Float,
    val u: Float,
    val v: Float,
    val alpha: Float,
    val numbers: List<*>
)
