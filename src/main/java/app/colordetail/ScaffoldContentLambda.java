/*
 * Calls one of two composables again on scope restart: kind 0 calls
 * ColorDetailDialog.ColorDetailContent, and kind 1 calls a Material3 Scaffold function. Both
 * constructors fill the same six Object fields plus flags, and invoke casts them back according to
 * kind, so the field names describe only the kind 1 layout.
 */
package app.colordetail;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import compose.ui.SelectionState;
import app.colordata.PaintItem;
import pelnoRia.CoroutineDispatcherHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContentLambda implements Function2 {
    public final Object fab;
    public final int kind;
    /**
     * flags holds the caller's changed bits for kind 0 and a plain first argument for kind 1.
     */
    public final int flags;
    public final Object topBar;
    public final Object content;
    public final Object bottomBar;
    public final Object insets;
    public final Object snackbar;

    /**
     * Sets kind 1; topBar, content, bottomBar, snackbar, insets and fab are passed to the Scaffold
     * function in that order.
     */
    public ScaffoldContentLambda(int flags, Function2 topBar, ComposableLambdaImpl content, Function2 bottomBar, Function2 snackbar, WindowInsets insets, Function2 fab, int i) {
        this.kind = 1;
        this.flags = flags;
        this.topBar = topBar;
        this.content = content;
        this.bottomBar = bottomBar;
        this.snackbar = snackbar;
        this.insets = insets;
        this.fab = fab;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0 takes the Scaffold branch.
        switch (this.kind) {
            case 0: {
                PaintItem paint = (PaintItem)this.topBar;
                CoroutineDispatcherHolder state = (CoroutineDispatcherHolder)this.content;
                SelectionState chips = (SelectionState)this.bottomBar;
                Function0 onChipSelect = (Function0)this.snackbar;
                Function0 content = (Function0)this.insets;
                Function0 action = (Function0)this.fab;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                byte changedBit = 1;
                int updateChanged = this.flags;
                // The stored flags are ORed with 1 before updateChangedFlags; for example, a
                // stored 6 becomes 7.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(updateChanged | changedBit);
                ColorDetailDialog.ColorDetailContent(paint, state, chips, onChipSelect, content, action, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Function2 topBar = (Function2)this.topBar;
                ComposableLambdaImpl content = (ComposableLambdaImpl)this.content;
                Function2 bottomBar = (Function2)this.bottomBar;
                Function2 snackbar = (Function2)this.snackbar;
                WindowInsets insets = (WindowInsets)this.insets;
                Function2 fab = (Function2)this.fab;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                byte changedBit = 1;
                int flags = this.flags;
                // Here the stored flags go through unchanged as the first argument, while
                // updateChangedFlags receives only the constant 1.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBit);
                ScaffoldKt.i1iL1ILlll1lL(flags, topBar, content, bottomBar, snackbar, insets, fab, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 0 and packs six values into fields named for the Scaffold layout: paint into
     * topBar, state into content, chips into bottomBar, onChipSelect into snackbar, the content
     * callback into insets and action into fab.
     */
    public ScaffoldContentLambda(PaintItem paint, CoroutineDispatcherHolder state, SelectionState chips, Function0 onChipSelect, Function0 content, Function0 action, int flags) {
        this.kind = 0;
        this.topBar = paint;
        this.content = state;
        this.bottomBar = chips;
        this.snackbar = onChipSelect;
        this.insets = content;
        this.fab = action;
        this.flags = flags;
    }
}
