/*
 * Shared AdListener2 instance whose getPainter always returns null.
 */
package app.ui.layout;

import androidx.compose.ui.graphics.painter.Painter;

public final class EmptyPainter extends AdListener2 {
    public static final EmptyPainter instance = new EmptyPainter();

    @Override
    public final Painter getPainter() {
        return null;
    }
}
