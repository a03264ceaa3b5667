/*
 * Builds a debug counter screen. Inside ContentBox it shows a lambda that receives two states: a
 * remembered integer state starting at 0 and a MutableState derived from
 * DebugConfig.dailyTaskDebugState. The composer, skip and scope handling follow the same pattern
 * as the other composable functions in this package.
 */
package app.ui.compose;

import app.ads.actions.ButtonActionHolder.DebugPanelLambda;
import app.splash.ColorDismissEffect.ScreenLambda;
import ZalriNor.DebugConfig;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

public abstract class CounterComposable {
    public static final void CounterDemo(Composer composer, int i) {
        ComposerImpl composerImpl = composer.I1iIIilLII1ii(-1521543522);
        if (composerImpl.Il1iIlL1L(i & 1, i != 0)) {
            Object remembered = composerImpl.IiIIL11IIlL1l();
            // A new int state is created only when the slot read returns the
            // Composer.Companion.i1lLLiILI marker, and it is then handed to Il1LL1lLLIl. Otherwise
            // the stored object is cast and reused, so the count does not go back to 0.
            if (remembered == Composer.Companion.i1lLLiILI) {
                remembered = SnapshotIntStateKt.i1lLLiILI(0);
                composerImpl.Il1LL1lLLIl(remembered);
            }
            MutableIntState mutableIntState = (MutableIntState) remembered;
            DebugConfig.INSTANCE.getClass();
            MutableState mState = FlowExtKt.i1lLLiILI(DebugConfig.dailyTaskDebugState, composerImpl, 0);
            // This DebugPanelLambda comes from app.ads.actions.ButtonActionHolder, not the
            // app.colordetail one used by the lambda holders. Its first argument is 1, and both
            // states are passed along with it.
            UiComponents.INSTANCE.ContentBox(null, ComposableLambdaKt.IIILLlIi1IilI(-217637073, new DebugPanelLambda(1, mState, mutableIntState), composerImpl), composerImpl, 48, 1);
        } else {
            composerImpl.Ill1L1lILi1();
        }
        RecomposeScopeImpl scope = composerImpl.Ii1L1li1IILi1();
        if (scope != null) {
            scope.IlLL11iiiIlLL = new ScreenLambda(i, 21);
        }
    }
}
