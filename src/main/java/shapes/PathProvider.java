/*
 * A named provider that turns an animation state into a Compose Path.
 */
package shapes;

import androidx.compose.ui.graphics.Path;

import app.lottie.AnimationState2;

public interface PathProvider extends NamedShapeProvider {
    Path toPath(AnimationState2 animationState);
}
