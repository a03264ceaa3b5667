/*
 * Implements the Canvas interface as a single shared object in which every overridden method has
 * an empty body, so code that draws into it runs all its calls without producing output or
 * changing any state. Because the object holds no fields, one instance can serve every caller at
 * once.
 */
package app.lottie

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path

// Canvas that ignores every drawing and state call.
object NoOpCanvas:Canvas {
    /**
     * All arguments, including the paint, are ignored; the overrides below follow the same
     * pattern.
     */
    override fun ILIlLiLl1I(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        x: Float,
        y: Float,
        paint: Paint
    ) {

    }

    override fun ILill1111LIIi(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        x: Float,
        y: Float,
        paint: Paint
    ) {

    }

    override fun IIILLlIi1IilI(left: Float, top: Float, right: Float, bottom: Float, op: Int) {

    }

    override fun IliiL1LliI1i(start: Long, end: Long, paint: Paint) {

    }

    override fun IIiLLLI1IIi11(radius: Float, center: Long, paint: Paint) {

    }


    /**
     * The matrix array is neither read nor modified.
     */
    override fun Iililli1lI(matrix: FloatArray) {

    }

    override fun iILLIILii(x: Float, y: Float) {

    }

    override fun iLlll1lIIL(bounds: Rect, paint: Paint) {

    }

    override fun Ill1L1lILi1(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {

    }

    override fun IILiiIiLIi1i() {

    }

    override fun ILIi1L11I1l(value: Float) {

    }

    override fun IlLL11iiiIlLL(x: Float, y: Float) {

    }

    override fun IlLL1ILilL() {

    }

    /**
     * The points list is left untouched; nothing is added or removed.
     */
    override fun I11iLlLIiIi1l(
        points: ArrayList<Offset>,
        paint: Paint
    ) {

    }

    override fun IiLlLiL(path: Path, paint: Paint) {
    }

    override fun ilLLiIilIIl(image: ImageBitmap, topLeft: Long, paint: Paint) {

    }

    override fun IiiiiI1li() {

    }

    override fun iLIIIIilI1ilI() {

    }

    override fun iilLiILi(path: Path) {

    }

    /**
     * The image and all position and size arguments are ignored; nothing is read from the bitmap.
     */
    override fun II1IlLi1iL(image: ImageBitmap, x: Long, y: Long, width: Long, height: Long, paint: Paint) {

    }


}
