/*
 * Draws a Canvas whose drawing lambda is built from a corner radius, outline width, stroke size
 * and color. The lambda is kept in a composer slot and rebuilt only when the slot holds the empty
 * marker or the color bits in the computed mask show 16384. After drawing or skipping, the method
 * hands the recompose scope a new SplashViewModel that holds all its inputs and the original
 * flags.
 */
package compose.ui;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public abstract class ByteReadChannel {

    public static final void drawCanvas(Modifier modifier, float rx, float ry,
                                  float strokeWidth, long color, Composer composer, int flags) {
        // The value -367921823 is the key passed to I1iIIilLII1ii, which returns the ComposerImpl
        // used for every later call.
        ComposerImpl composerImpl = composer.I1iIIilLII1ii(-367921823);

        // The mask combines the caller's flags with 4 or 2 for the modifier check, the constant
        // 3504, and 16384 or 8192 for the color check; e.g. flags 0 with both checks false gives
        // 2|3504|8192 = 11698.
        int updateMask = flags | (composerImpl.I11iLlLIiIi1l(modifier) ? 4 : 2) | 3504
                | (composerImpl.ILIlLiLl1I(color) ? 16384 : 8192);
        float cornerRadius;
        float strokeSize;
        float outlineWidth;
        // With 11698, 11698 & 9363 = 9362 and bit 0 is clear, so the call gets (0, false); if only
        // the color check is true the mask is 19890 and 19890 & 9363 = 1170, giving (0, true).
        if (composerImpl.Il1iIlL1L(updateMask & 1, (updateMask & 9363) != 9362)) {
            // In this branch the fixed sizes 6, 1 and 2 are used, not rx, ry and strokeWidth.
            cornerRadius = 6;
            strokeSize = 1;
            outlineWidth = 2;

            Object current = composerImpl.IiIIL11IIlL1l();
            // 19890 & 57344 = 16384, so a true color check forces a new SubscribeType; color is
            // the only input that can differ, since the sizes are constants here.
            boolean keyChanged = (updateMask & 57344) == 16384 ? true : false;
            if (keyChanged || current == Composer.Companion.i1lLLiILI) {
                // SubscribeType takes the sizes in the order corner radius, outline width, stroke
                // size, which differs from the SplashViewModel order below.
                SubscribeType drawController = new SubscribeType(cornerRadius, outlineWidth, strokeSize, color);
                composerImpl.Il1LL1lLLIl(drawController);
                current = drawController;
            }

            Function1 drawLambda = (Function1) current;
            // updateMask & 14 keeps only the modifier contribution and the low caller bits, e.g. 4
            // when the modifier check was true and flags is 0.
            CanvasKt.Canvas(modifier, drawLambda, composerImpl, updateMask & 14);
        } else {
            composerImpl.Ill1L1lILi1();
            // On the skip path the caller's own size values are kept, so the SplashViewModel below
            // receives rx, ry and strokeWidth unchanged.
            cornerRadius = rx;
            strokeSize = ry;
            outlineWidth = strokeWidth;
        }

        RecomposeScopeImpl scope = composerImpl.Ii1L1li1IILi1();
        // No SplashViewModel is made when Ii1L1li1IILi1 returns null.
        if (scope != null) {
            scope.IlLL11iiiIlLL = new SplashViewModel(modifier, cornerRadius, strokeSize,
                    outlineWidth, color,  flags);
        }
    }
}
