/*
 * Supplies a painter on request; the result can be null, as EmptyPainterSource shows.
 */
package app.media.cache;

import androidx.compose.ui.graphics.painter.Painter;

public interface PainterSource {

    Painter createPainter();
}
