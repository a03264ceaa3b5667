/*
 * Painter source that never yields a painter: createPainter returns null.
 */
package app.media.cache;

import androidx.compose.ui.graphics.painter.Painter;

public final class EmptyPainterSource implements PainterSource {
  public static final EmptyPainterSource EMPTY = new EmptyPainterSource();

  @Override
  public final Painter createPainter() {
    return null;
  }

  @Override
  public final String toString() {
    return "Empty";
  }

  /**
   * Any EmptyPainterSource equals any other, and hashCode returns one constant, so equal instances
   * hash alike.
   */
  @Override
  public final boolean equals(final Object o) {
    if(this == o) {
      return true;
    }
    if(!(o instanceof EmptyPainterSource)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -1625786264;
  }
}
