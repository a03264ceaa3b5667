/*
 * Turns a loaded AdListener2 image into a Compose painter, choosing the painter type by the
 * image's runtime class.
 */
package app.media.cache;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.painter.BitmapPainterKt;
import androidx.compose.ui.graphics.painter.Painter;

import drawables.AndroidDrawablePainter;
import image.AdListener2;
import image.AdViewContainer;
import image.BitmapImage;
import image.CategoryState;

public abstract class PainterFactory {

  public static final Painter createPainter(AdListener2 drawable, Context context, int i) {
    // Bitmap images become a bitmap painter around an AndroidImageBitmap, with the int argument
    // forwarded to BitmapPainterKt.
    if (drawable instanceof BitmapImage) {
      Bitmap bitmap;
      bitmap = ((BitmapImage) drawable).bitmap;
      return BitmapPainterKt.i1lLLiILI(new AndroidImageBitmap(bitmap), i);
    }
    else if (!(drawable instanceof AdViewContainer)) {
      return new DrawablePainter(drawable);
    }
    else {
      // AdViewContainer images are loaded as Android drawables from the context's resources, and
      // mutate gives this painter its own drawable state. Every other type falls back to
      // DrawablePainter.
      return new AndroidDrawablePainter(CategoryState.loadDrawable(drawable, context.getResources()).mutate());
    }
  }
}
