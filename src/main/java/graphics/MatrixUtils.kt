package graphics

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.isIdentity
import kotlin.math.abs

// Scratch matrices for reuse to avoid allocations.
val scratchMatrix: FloatArray = Matrix().values
val tempMatrix: FloatArray = Matrix().values
val identityMatrix: FloatArray = floatArrayOf(
    1f, 0f, 0f, 0f,
    0f, 1f, 0f, 0f,
    0f, 0f, 1f, 0f,
    0f, 0f, 0f, 1f
)

/**
 * Sets a FloatArray from an array of 9 values in the SKIA order:
 *  matrixValues = {
 *      scaleX,
 *      skewX,
 *      transX,
 *      skewY,
 *      scaleY,
 *      transY,
 *      persp0,
 *      persp1,
 *      persp2
 *  }
 */
fun setValues(
    matrix: FloatArray,
    matrixValues: FloatArray
) {
    // Maps the row-major 3x3 Skia values into the column-major 4x4 layout, so transX lands at
    // index 12. The z row and column are left as they were.
    matrix[0] = matrixValues[0]
    matrix[4] = matrixValues[1]
    matrix[12] = matrixValues[2]
    matrix[1] = matrixValues[3]
    matrix[5] = matrixValues[4]
    matrix[13] = matrixValues[5]
    matrix[3] = matrixValues[6]
    matrix[7] = matrixValues[7]
    matrix[15] = matrixValues[8]
}

/**
 * Fast pre-concatenation: performs matrix[] = other[] * matrix[].
 * In Skia, "pre" means the new matrix is applied before the current transform.
 */
fun preConcat(
    matrix: FloatArray,
    other: FloatArray
) {
    // Shortcuts skip the multiply when either side is identity.
    if (Matrix(other).isIdentity()) return

    if (Matrix(matrix).isIdentity()) {
        matrix.fastSetFrom(other)
        return
    }

    // Compute scratchMatrix = other * matrix
    scratchMatrix.fastSetFrom(other)
    // Works through the shared scratchMatrix, so matrix is overwritten only after the product is
    // complete.
    Matrix(scratchMatrix).timesAssign(Matrix(matrix))

    // Copy the result back to matrix[]
    matrix.fastSetFrom(scratchMatrix)
}

/**
 * Scales matrix[] by sx and sy; a unit scale leaves it untouched.
 */
fun preScale(
    sx: Float,
    sy: Float,
    matrix: FloatArray
) {
    if (sx == 1f && sy == 1f) {
        return
    }

    Matrix(matrix).scale(sx, sy)
}

/**
 * Translates matrix[] by dx and dy; skipped when both offsets are effectively zero.
 */
fun preTranslate(
    dx: Float,
    dy: Float,
    matrix: FloatArray
) {
    // Float.MIN_VALUE is the smallest positive float, so only offsets of exactly zero skip the
    // translate.
    if (abs(dx) < Float.MIN_VALUE && abs(dy) < Float.MIN_VALUE) {
        return
    }

    Matrix(matrix).translate(dx, dy)
}

/**
 * Copies all values of other into this array.
 */
fun FloatArray.fastSetFrom(other: FloatArray) {
    // Copies other.size values, so this array must be at least that long.
    System.arraycopy(other, 0, this, 0, other.size)
}

/**
 * Resets this[] to the identity matrix.
 */
fun FloatArray.fastReset() {
    this.fastSetFrom(identityMatrix)
}
