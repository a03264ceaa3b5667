/*
 * Renders ContentBox around a CategoryState lambda bound to a remembered boolean state that starts
 * as false.
 */
package app.ui.compose;

import app.splash.ColorDismissEffect.ScreenLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RememberedToggleComposable {
    public static final void RememberedToggle(Composer composer, int i) {
        ComposerImpl composerImpl = composer.I1iIIilLII1ii(475971044);
        if (composerImpl.Il1iIlL1L(i & 1, i != 0)) {
            Object remembered = composerImpl.IiIIL11IIlL1l();
            // A new state holding FALSE is made only when the slot value equals the
            // Composer.Companion.i1lLLiILI marker, and it is then stored with Il1LL1lLLIl. On
            // other passes the stored object is reused, which keeps the toggle's current value.
            if (remembered == Composer.Companion.i1lLLiILI) {
                remembered = SnapshotStateKt.ILill1111LIIi(Boolean.FALSE);
                composerImpl.Il1LL1lLLIl(remembered);
            }
            UiComponents.INSTANCE.ContentBox(null, ComposableLambdaKt.IIILLlIi1IilI(-1024346443, new CategoryState((MutableState) remembered, 0), composerImpl), composerImpl, 48, 1);
        } else {
            composerImpl.Ill1L1lILi1();
        }
        RecomposeScopeImpl scope = composerImpl.Ii1L1li1IILi1();
        if (scope != null) {
            scope.IlLL11iiiIlLL = new ScreenLambda(i, 22);
        }
    }
}
