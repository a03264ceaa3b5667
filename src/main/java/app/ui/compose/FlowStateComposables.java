/*
 * Converts three DebugConfig flows (app id, last check time and out time) into MutableState
 * values. It then passes them to a ComposeContentLambda shown inside ContentBox.
 */
package app.ui.compose;

import ZalriNor.DebugConfig;
import app.splash.ColorDismissEffect.ScreenLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

public abstract class FlowStateComposables {
    public static final void CollectFlowStates(Composer composer, int i) {
        ComposerImpl composerImpl = composer.I1iIIilLII1ii(469710718);
        if (composerImpl.Il1iIlL1L(i & 1, i != 0)) {
            DebugConfig.INSTANCE.getClass();
            MutableState mState = FlowExtKt.i1lLLiILI(DebugConfig.appIdState, composerImpl, 0);
            MutableState mState2 = FlowExtKt.i1lLLiILI(DebugConfig.lastCheckTimeState, composerImpl, 0);
            MutableState mState3 = FlowExtKt.i1lLLiILI(DebugConfig.outTimeState, composerImpl, 0);
            // The three states reach ComposeContentLambda by position, so reordering them changes
            // which value the lambda receives in each slot.
            UiComponents.INSTANCE.ContentBox(null, ComposableLambdaKt.IIILLlIi1IilI(-1981009777, new ComposeContentLambda(mState, mState2, mState3, 0), composerImpl), composerImpl, 48, 1);
        } else {
            composerImpl.Ill1L1lILi1();
        }
        RecomposeScopeImpl scope = composerImpl.Ii1L1li1IILi1();
        if (scope != null) {
            // Id 24 separates this function's scope lambda from the others that also use
            // ScreenLambda.
            scope.IlLL11iiiIlLL = new ScreenLambda(i, 24);
        }
    }
}
