/*
 * Composable that gates its output on DebugConfig.anyDebugState, collected through the
 * lifecycle-aware flow-to-State helper, so a new emission recomposes it. Skipped passes reuse the
 * earlier output, and every pass ends by registering an EmptyStateUpdate so Compose can rerun it
 * with the modifier and flags.
 */
package app.debug.ui;

import app.colordetail.EmptyStateUpdate;
import ZalriNor.DebugConfig;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.compose.FlowExtKt;

public abstract class DebugFlagGate {
    public static final void Content(Modifier modifier, Composer composer, int i) {
        ComposerImpl composerImpl = composer.I1iIIilLII1ii(1953939840);
        int forced = i & 1;
        // The body runs only when the composer says bit 0 of i requires it; otherwise control
        // jumps to the skip branch below.
        if (composerImpl.Il1iIlL1L(forced, forced != 0)) {
            DebugConfig.INSTANCE.getClass();
            // Shows the message list only while the debug flag is set.
            if (((Boolean) FlowExtKt.i1lLLiILI(DebugConfig.anyDebugState, composerImpl, 0).getValue()).booleanValue()) {
                // Each branch opens a group with its own key and closes it at once, so the slot
                // layout stays balanced whichever way the flag goes.
                composerImpl.IliiL1LliI1i(130160453);
                MessageListKt.MessageList(null, composerImpl, 0);
                composerImpl.IiIiiiIlLIiLl(false);
            } else {
                composerImpl.IliiL1LliI1i(130188322);
                composerImpl.IiIiiiIlLIiLl(false);
            }
            // The modifier is reassigned here, so the recompose lambda below captures this value
            // rather than the caller's modifier.
            modifier = Modifier.Companion.ILIlLiLl1I;
        } else {
            composerImpl.Ill1L1lILi1();
        }
        RecomposeScopeImpl scope = composerImpl.Ii1L1li1IILi1();
        if (scope != null) {
            scope.IlLL11iiiIlLL = new EmptyStateUpdate(modifier, i, 6);
        }
    }
}
