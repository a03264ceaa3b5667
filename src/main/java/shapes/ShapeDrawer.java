/*
 * A named provider with two drawing calls into a DrawScope, both taking a float array and the
 * animation state. The clipped draw also takes a boolean and a MutableRect, and the shadow draw
 * takes one extra float.
 */
package shapes;

import androidx.compose.ui.geometry.MutableRect;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import app.lottie.AnimationState2;

public interface ShapeDrawer extends NamedShapeProvider {
    void drawClipped(DrawScope drawScope, float[] fArr, boolean z, AnimationState2 animationState, MutableRect mutableRect);

    void drawShadow(DrawScope drawScope, float[] fArr, float f, AnimationState2 animationState);
}
