/*
 * Draws an AdListener2 drawable into a Compose draw scope, stretching it to fill the scope by
 * scaling each axis, and reports the drawable's pixel dimensions as its intrinsic size.
 */
package app.media.cache;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;

import drawing.HashUtils;
import image.AdListener2;

public final class DrawablePainter extends Painter {

  public final AdListener2 drawable;

  public DrawablePainter(final AdListener2 drawable) {
    this.drawable = drawable;
  }

  @Override
  public final void onDraw(final DrawScope drawScope) {
    final int drawableWidth = drawable.getWidth();
    // Horizontal ratio of scope width to drawable width: a 200-wide scope and a 100-wide drawable
    // give 2, while a non-positive drawable width leaves the axis unscaled at 1.
    final float width = drawableWidth > 0 ? Float.intBitsToFloat((int) (drawScope.i1lLLiILI() >> 32)) / drawableWidth : 1.0F;
    final int drawableHeight = drawable.getHeight();
    final float height = drawableHeight > 0 ? Float.intBitsToFloat((int) (drawScope.i1lLLiILI() & 0xFFFFFFFFL)) / drawableHeight : 1.0F;
    final DrawContext drawContext = drawScope.getDrawContext();
    final long size = drawContext.i1lLLiILI();
    drawContext.iilLiILi().IiiiiI1li();
    try {
      drawContext.getTransform().ILill1111LIIi(width, height, 0L);
      drawable.draw(AndroidCanvas_androidKt.i1lLLiILI(drawScope.getDrawContext().iilLiILi()));
    } finally {
      // The value read before drawing is handed back to restoreContext in the finally block, so
      // the scaling does not leak into later drawing even if draw throws.
      HashUtils.restoreContext(drawContext, size);
    }
  }

  @Override
  public final long iLlll1lIIL() {
    long value;
    final int drawableWidth = drawable.getWidth();
    // A non-positive dimension becomes NaN to mark that axis as unknown; the width goes into the
    // high 32 bits and the height into the low 32 bits of the packed size.
    final float width = drawableWidth > 0 ? drawableWidth : Float.NaN;
    final int drawableHeight = drawable.getHeight();
    final float height = drawableHeight > 0 ? drawableHeight : Float.NaN;
    value = (long) Float.floatToRawIntBits(width) << 32;
    value |= Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
    return value;
  }
}
